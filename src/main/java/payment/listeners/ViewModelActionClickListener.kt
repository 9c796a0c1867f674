/*
 * Resets the payment view model on click, whichever view was tapped.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.payment.view.StripePaymentFragment

internal class ViewModelActionClickListener(private val fragment: StripePaymentFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.paymentViewModel.reset()
    }
}
