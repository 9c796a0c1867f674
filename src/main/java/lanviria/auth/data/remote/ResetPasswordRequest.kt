/*
 * Carries one password, serialized as the JSON "password" field.
 */
package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class ResetPasswordRequest(
  @JsonProperty("password")
  val password: String
)
