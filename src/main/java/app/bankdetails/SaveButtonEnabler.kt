/*
 * Records CPF validity in the BR fragment's validator and enables btnSave from the result. No
 * error text is shown or hidden.
 */
package app.bankdetails

import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

open class SaveButtonEnabler(val fragment: BrBankDetailsFragment)
    :(Boolean) -> Unit {

    override fun invoke(valid: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.validator.update(cpf = valid)
    }

}
