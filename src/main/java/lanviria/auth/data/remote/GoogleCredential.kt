/*
 * Holds one secret, mapped to and from the JSON "secret" field.
 */
package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class GoogleCredential(
  @JsonProperty("secret")
  val secret: String
)
