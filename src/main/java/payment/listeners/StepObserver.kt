/*
 * Reacts to each wizard step: a cancel step posts card input focus to the widget's UI queue, while
 * every other step hides the keyboard.
 */
package payment.listeners

import androidx.lifecycle.Observer
import app.view.util.hideKeyboard
import lanviria.delivery.payment.view.StripePaymentFragment
import app.delivery.submit.WizardAction

internal class StepObserver<T>(private val fragment: StripePaymentFragment) : Observer<T> {

    override fun onChanged(value: T) {

        val step = value as WizardAction

        if (step == WizardAction.Cancel)
            fragment.binding.cardInputWidget.post(FocusCardInputRunnable(fragment))
        else
            fragment.binding.cardInputWidget.hideKeyboard()

        // A Done step disables the Google Pay, confirm and back buttons; every other step enables
        // them again.
        val isEnabled = step !is WizardAction.Done

        fragment.binding.run {
            btnPayWithGooglePay.isEnabled = isEnabled
            btnConfirm.isEnabled = isEnabled
            btnBack.isEnabled = isEnabled
        }

    }
}
