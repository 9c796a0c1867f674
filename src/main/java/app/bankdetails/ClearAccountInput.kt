/*
 * No-argument action that calls showKeyboard on the BR fragment's bank-account edit field, leaving
 * its text untouched.
 */
package app.bankdetails

import app.view.util.showKeyboard
import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment

open class ClearAccountInput(val fragment: BrBankDetailsFragment)
    : () -> Unit {

    override fun invoke() {
        fragment.binding.editBankAccount
                .showKeyboard()
    }

}
