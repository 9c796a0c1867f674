/*
 * Records IBAN validity in the SA fragment's formValidator and sets btnSave from the result. It
 * shows the caller-supplied message on containerIban when invalid and clears it with null when
 * valid.
 */
package app.bankdetails

import lanviria.delivery.confirm.banking.view.SaBankDetailsFragment

open class IbanValidator(val fragment: SaBankDetailsFragment,
                         val ibanErrorMessage : String)
    : (Boolean) -> Unit {

    override fun invoke(valid: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.formValidator
                .update(iban = valid)
        fragment.binding.containerIban.error = when {
            valid -> null
            else -> ibanErrorMessage
        }
    }

}
