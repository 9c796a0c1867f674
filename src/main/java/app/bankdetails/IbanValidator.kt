package app.bankdetails

import lanviria.delivery.confirm.banking.view.SaBankDetailsFragment

/**
 * Records IBAN validity and shows the given message while it is invalid.
 */
open class IbanValidator(val fragment: SaBankDetailsFragment,
                         val ibanErrorMessage : String)
    : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.formValidator
                .update(iban = p1)
        fragment.binding.containerIban.error = when {
            // A null error clears the message.
            p1 -> null
            else -> ibanErrorMessage
        }
    }

}
