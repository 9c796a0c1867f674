/*
 * Holds an id read from "public_id" and a secret; it is Serializable for Java serialization.
 */
package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

data class OAuthCredentials(
  @JsonProperty("public_id")
  val id: String,
  @JsonProperty("secret")
  val secret: String
) : Serializable
