/*
 * When the credit-card option becomes checked, the card layout is shown and CreditCard is set as
 * the selected payment method. Unchecking triggers nothing here.
 */
package payment.listeners

import android.widget.CompoundButton
import app.payment.input.PaymentMethod
import lanviria.delivery.payment.view.StripePaymentFragment

open class StripeCreditCardCheckedListener constructor(private val fragment: StripePaymentFragment) : CompoundButton.OnCheckedChangeListener {
    open override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.showCreditCardLayout()
            fragment.paymentViewModel.selectedPaymentMethod.setValue(PaymentMethod.CreditCard)
        }
    }
}
