package lanviria.delivery.confirm.banking.data

/**
 * The seller's payout account, stored as JSON under "key_bank". Brazilian details carry cpf, agency
 * and accountType (1 checking, 2 savings); Saudi details carry city.
 */
data class BankDetails(
  val beneficiary: String,
  val bankName: String,
  val iban: String,
  val cpf: String? = null,
  val agency: String? = null,
  val accountType: Int? = null,
  val city: String? = null
)
