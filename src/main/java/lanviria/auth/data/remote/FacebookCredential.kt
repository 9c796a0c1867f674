/*
 * Holds a nullable id and token, mapped to same-named JSON fields.
 */
package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class FacebookCredential(
  @JsonProperty("id")
  val id: String?,
  @JsonProperty("token")
  val token: String?
)
