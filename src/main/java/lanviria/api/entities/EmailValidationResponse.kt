/*
 * Jackson reads the JSON email field into validation, kept as raw text.
 */
package lanviria.api.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class EmailValidationResponse(@JsonProperty("email") val validation: String){
    enum class Result {
        VALID,
        NOT_VALID,
        ALREADY_EXISTS
    }
}
