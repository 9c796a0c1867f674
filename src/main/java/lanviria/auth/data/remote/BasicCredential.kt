/*
 * Pairs an id and a secret, mapped to JSON fields of the same names.
 */
package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class BasicCredential(
  @JsonProperty("id")
  val id: String,
  @JsonProperty("secret")
  val secret: String
)
