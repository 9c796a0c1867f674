package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Carries only the secret, without an id.
 */
data class GoogleCredential(
  @field:JsonProperty("secret")
  val secret: String
)
