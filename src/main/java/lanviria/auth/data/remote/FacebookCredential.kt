package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both fields are nullable, unlike the other credential classes here.
 */
data class FacebookCredential(
  @field:JsonProperty("id")
  val id: String?,
  @field:JsonProperty("token")
  val token: String?
)
