package app.bankdetails

import android.view.View
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

/**
 * Records the account's validity. The error text is shown only while the account is invalid.
 */
open class AccountErrorVisibility(val fragment: BrBankDetailsFragment)
    : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        // The validator's combined result sets the button, not this field alone.
        fragment.binding.btnSave.isEnabled = fragment.validator.update(account = p1)
        fragment.binding.txtErrorBankAccount.visibility = when {
            p1 -> View.GONE
            else -> View.VISIBLE
        }
    }

}
