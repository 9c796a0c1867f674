/*
 * Forwards clicks on the bound view to the fragment's payment view model through onPaymentClicked.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.payment.view.MoipPaymentFragment

open class MoipPaymentClickListener constructor(private val fragment: MoipPaymentFragment) : View.OnClickListener {
    open override fun onClick(v: View) {
        fragment.paymentViewModel.onPaymentClicked()
    }
}
