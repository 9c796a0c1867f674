/*
 * Holds the JSON body of a bank-transfer payout, with currency defaulting to BRL; Jackson takes
 * each field's snake_case key from its annotation.
 */
package lanviria.delivery.confirm.banking.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import com.neovisionaries.i18n.CurrencyCode

/**
 * Callers must supply all six account fields; only payoutType and currency have defaults.
 */
data class BrBankPayoutRequest(
  @field:JsonProperty("payout_type") val payoutType: String = "BANK_TRANSFER",
  @field:JsonProperty("bank_name") val bankName: String,
  @field:JsonProperty("beneficiary") val beneficiary: String,
  @field:JsonProperty("beneficiary_id") val beneficiaryId: String,
  @field:JsonProperty("account_number") val accountNumber: String,
  @field:JsonProperty("account_type") val accountType: Int,
  @field:JsonProperty("agency") val agency: String,
  @field:JsonProperty("currency") val currency: CurrencyCode = CurrencyCode.BRL,
)
