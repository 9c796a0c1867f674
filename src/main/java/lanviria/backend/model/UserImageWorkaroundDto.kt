/*
 * Holds a user picture's path, size and color as mapped from JSON, with every parameter defaulted,
 * the path to DEFAULT_USER_IMAGE.
 */
package lanviria.backend.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

@Keep
data class UserImageWorkaroundDto(
    @JsonProperty("path") val url: String = DEFAULT_USER_IMAGE,
    @JsonProperty("width") val width: Int = 0,
    @JsonProperty("height") val height: Int = 0,
    @JsonProperty("color") val color: Int = 0
) : Serializable {

    companion object {
        const val DEFAULT_USER_IMAGE =
            "https://images.example/user_avatars/avatar.4.png"
    }
}
