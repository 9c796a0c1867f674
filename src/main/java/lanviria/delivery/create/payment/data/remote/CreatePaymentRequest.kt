/*
 * Holds the body of a payment creation request. Jackson writes each property under a snake_case
 * key, and provider falls back to STRIPE when the caller omits it.
 */
package lanviria.delivery.create.payment.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

import com.neovisionaries.i18n.CurrencyCode

data class CreatePaymentRequest(
  @field:JsonProperty("gateway_payment_method_id")
  val paymentId: String,
  @field:JsonProperty("payment_provider")
  val provider: String = "STRIPE",
  @field:JsonProperty("currency")
  val currencyCode: CurrencyCode,
)
