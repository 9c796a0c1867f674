/*
 * Holds a short form of a user: only id, first name and picture, bound by Jackson field names.
 */
package lanviria.user.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import keys.UserKey
import lanviria.backend.model.Image

@Keep
data class UserPreviewDto(
  @field:JsonProperty("id") val key: UserKey<UserPreviewDto>,
  @field:JsonProperty("firstname") val userName: String,
  @field:JsonProperty("picture") val image: Image
) : Serializable
