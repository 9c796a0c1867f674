/*
 * Carries a single token string that Jackson serializes under the key token.
 */
package lanviria.delivery.create.payment.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class ConfirmPaymentTokenDto(
  @field:JsonProperty("token")
  val token: String,
)
