/*
 * Reads a string from the JSON "email" field; Result names three outcomes.
 */
package lanviria.auth.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class EmailValidationResponse(
  @JsonProperty("email")
  val validation: String
) {
  enum class Result {
    VALID,
    NOT_VALID,
    ALREADY_EXISTS
  }
}
