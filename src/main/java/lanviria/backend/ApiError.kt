/*
 * Maps the error and message JSON keys onto explicitly annotated fields.
 */
package lanviria.backend

import com.fasterxml.jackson.annotation.JsonProperty

data class ApiError(
    @field:JsonProperty("error")
    val errorType: String,

    @field:JsonProperty("message")
    val errorMessage: String
)
