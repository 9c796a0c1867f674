/*
 * Forwards clicks to the payment view model's onDetailsClicked. The defValue argument is not read.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.payment.view.StripePaymentFragment

open class StripeDetailsClickListener constructor(private val fragment: StripePaymentFragment, defValue: Boolean) : View.OnClickListener {
    open override fun onClick(v: View) {
        fragment.paymentViewModel.onDetailsClicked()
    }
}
