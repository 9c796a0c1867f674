/*
 * Calls showKeyboard on the CPF input's EditText. The ?. call does nothing when editText is null.
 */
package app.bankdetails

import lanviria.delivery.confirm.banking.view.BrBankDetailsFragment
import app.view.util.showKeyboard

open class ClearCpfInput(val fragment: BrBankDetailsFragment)
    : () -> Unit {

    override fun invoke() {
        fragment.binding.txtInputCpf.editText?.showKeyboard()
    }

}
