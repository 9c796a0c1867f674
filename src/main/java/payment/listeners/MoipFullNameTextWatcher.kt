/*
 * Clears any error shown on the full-name field once its text has changed, so a validation message
 * disappears as soon as the user edits. The other two callbacks do nothing.
 */
package payment.listeners

import android.text.Editable
import android.text.TextWatcher
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipFullNameTextWatcher constructor(private val fragment: MoipPaymentFragment) : TextWatcher {
    open override fun afterTextChanged(s: Editable?) {
        fragment.binding.editFullName.setError(null)
    }

    open override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    open override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
