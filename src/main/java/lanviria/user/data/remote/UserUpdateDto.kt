/*
 * Holds the body of a user update, where every field is optional and defaults to null.
 */
package lanviria.user.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.auth.data.remote.FacebookCredential
import lanviria.backend.model.Image
import lanviria.location.data.remote.PositionDto

data class UserUpdateDto(
  @field:JsonProperty("username") val username: String? = null,
  @field:JsonProperty("description") val description: String? = null,
  @field:JsonProperty("email") val email: String? = null,
  @field:JsonProperty("picture") val picture: Image? = null,
  @field:JsonProperty("background_picture") val backgroundPicture: Image? = null,
  @field:JsonProperty("location") val location: PositionDto? = null,
  @field:JsonProperty("facebook") val facebook: FacebookCredential? = null,
  @field:JsonProperty("phone") val phone: String? = null
)
