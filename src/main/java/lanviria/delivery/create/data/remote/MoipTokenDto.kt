/*
 * Carries the public token string read from JSON key public_token.
 */
package lanviria.delivery.create.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class MoipTokenDto(
    @field:JsonProperty("public_token")
    val token: String

)
