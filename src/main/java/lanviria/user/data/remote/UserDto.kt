/*
 * Holds a user as read from the remote API, with each JSON key bound to a field through
 * @field:JsonProperty, and implements java.io.Serializable.
 */
package lanviria.user.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import java.io.Serializable
import java.util.Date
import keys.UserKey
import lanviria.auth.data.remote.OAuthCredentials
import lanviria.backend.model.Facebook
import lanviria.backend.model.Image
import lanviria.listing.data.remote.utils.SecondsToDateDeserializer
import lanviria.location.data.remote.PositionDto

/**
 * Only id, firstname and picture lack defaults. created_at and last_seen are parsed with
 * SecondsToDateDeserializer rather than Jackson's default Date handling.
 */
@Keep
data class UserDto(
  @field:JsonProperty("id")
  val key: UserKey<UserDto>,
  @field:JsonProperty("firstname")
  val userName: String,
  @field:JsonProperty("description")
  val description: String? = null,
  @field:JsonProperty("email")
  val email: String? = null,
  @field:JsonProperty("created_at")
  @field:JsonDeserialize(using = SecondsToDateDeserializer::class)
  val created: Date? = null,
  @field:JsonProperty("last_seen")
  @field:JsonDeserialize(using = SecondsToDateDeserializer::class)
  val lastSeen: Date? = null,

  @field:JsonProperty("picture")
  val image: Image,
  @field:JsonProperty("background_picture")
  val backgroundPicture: Image? = null,

  @field:JsonProperty("location")
  val position: PositionDto? = null,
  @field:JsonProperty("oauth_client")
  val credentials: OAuthCredentials? = null,
  @field:JsonProperty("facebook")
  val facebook: Facebook? = null
) : Serializable
