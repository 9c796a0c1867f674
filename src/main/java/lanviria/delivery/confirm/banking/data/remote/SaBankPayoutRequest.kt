/*
 * Holds the JSON body of a bank-transfer payout identified by IBAN and bank city, with currency
 * defaulting to SAR.
 */
package lanviria.delivery.confirm.banking.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.neovisionaries.i18n.CurrencyCode

/**
 * The Kotlin property city is serialized under the key bank_city.
 */
data class SaBankPayoutRequest(
  @field:JsonProperty("payout_type") val payoutType: String = "BANK_TRANSFER",
  @field:JsonProperty("bank_name") val bankName: String,
  @field:JsonProperty("bank_city") val city: String,
  @field:JsonProperty("beneficiary") val beneficiary: String,
  @field:JsonProperty("iban") val iban: String,
  @field:JsonProperty("currency") val currency: CurrencyCode = CurrencyCode.SAR,
)
