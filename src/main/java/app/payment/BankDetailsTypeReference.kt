/*
 * Gives Jackson the full BankDetails type, so readValue in BankDetailsReader builds that class.
 */
package app.payment

import com.fasterxml.jackson.core.type.TypeReference
import lanviria.delivery.confirm.banking.data.BankDetails

internal class BankDetailsTypeReference : TypeReference<BankDetails>()
