/*
 * When this option becomes checked, the place-order layout is shown and the view model records
 * that no card is selected. Unchecking does nothing.
 */
package payment.listeners

import android.widget.CompoundButton
import lanviria.delivery.payment.view.StripePaymentFragment

open class StripeCheckedListener constructor(private val fragment: StripePaymentFragment) : CompoundButton.OnCheckedChangeListener {
    open override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            fragment.showPlaceOrderLayout()
            fragment.paymentViewModel.setCardSelected(false)
        }
    }
}
