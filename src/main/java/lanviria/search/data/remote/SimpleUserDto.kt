/*
 * Holds a user's id, first name and picture as parsed from JSON, with every field non-null.
 */
package lanviria.search.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.UserImageWorkaroundDto

@Keep
data class SimpleUserDto(
    @JsonProperty("id")
    val key: String,

    @JsonProperty("firstname")
    val username: String,

    @JsonProperty("picture")
    val image: UserImageWorkaroundDto
)
