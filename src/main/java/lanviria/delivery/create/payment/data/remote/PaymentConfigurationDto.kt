/*
 * Carries the public token from a payment configuration, which Jackson reads from the public_token
 * key.
 */
package lanviria.delivery.create.payment.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class PaymentConfigurationDto(
  @field:JsonProperty("public_token")
  val token: String,
)
