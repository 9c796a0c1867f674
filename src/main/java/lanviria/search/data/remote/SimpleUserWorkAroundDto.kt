/*
 * Nullable twin of SimpleUserDto, so results with incomplete user data still parse, and
 * SearchResultsPagingSource filters them out afterward.
 */
package lanviria.search.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.UserImageWorkaroundDto

@Keep
data class SimpleUserWorkAroundDto(
    @JsonProperty("id")
    val key: String?,

    @JsonProperty("firstname")
    val username: String?,

    @JsonProperty("picture")
    val image: UserImageWorkaroundDto?
)
