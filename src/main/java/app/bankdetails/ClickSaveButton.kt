package app.bankdetails

import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

/**
 * Fires the save button's click listener as if the user tapped it.
 */
open class ClickSaveButton(val fragment: BrBankDetailsFragment)
    : () -> Unit {

    override fun invoke() {
        fragment.binding.btnSave.performClick()
    }

}
