/*
 * Runnable that looks up the card-number field inside the fragment's card input widget and shows
 * the keyboard on it when found.
 */
package payment.listeners

import app.view.util.showKeyboard
import lanviria.delivery.payment.view.StripePaymentFragment

class FocusCardInputRunnable(private val fragment: StripePaymentFragment) : Runnable {
    override fun run() {
        val editText = fragment.findCardNumberEditText(fragment.binding.cardInputWidget)
        editText?.showKeyboard()
    }
}
