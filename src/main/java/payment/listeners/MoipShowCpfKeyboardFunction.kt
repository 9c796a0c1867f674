/*
 * Shows the soft keyboard on the CPF field's inner EditText. If the field has no EditText, the
 * call does nothing.
 */
package payment.listeners

import android.widget.EditText
import app.view.util.showKeyboard
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipShowCpfKeyboardFunction constructor(private val fragment: MoipPaymentFragment) : () -> Unit {
    open override fun invoke() {
        val editText: EditText? = fragment.binding.txtInputCpf.getEditText()
        if (editText != null) {
            editText.showKeyboard()
        }
    }
}
