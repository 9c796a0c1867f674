package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both id and secret are declared non-null.
 */
data class BasicCredential(
  @field:JsonProperty("id")
  val id: String,
  @field:JsonProperty("secret")
  val secret: String
)
