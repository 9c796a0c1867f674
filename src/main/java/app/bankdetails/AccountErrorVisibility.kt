/*
 * Shows or hides the bank-account error text based on the field's validity. It also sets btnSave
 * enabled from the Boolean that validator.update returns.
 */
package app.bankdetails

import android.view.View
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

open class AccountErrorVisibility(val fragment: BrBankDetailsFragment)
    : (Boolean) -> Unit {

    override fun invoke(valid: Boolean) {
        fragment.binding.btnSave.isEnabled = fragment.validator.update(account = valid)
        fragment.binding.txtErrorBankAccount.visibility = when {
            valid -> View.GONE
            else -> View.VISIBLE
        }
    }

}
