/*
 * Submits the fragment's payment request to the payment view model first, then to the Stripe view
 * model; a null request submits nothing.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.payment.view.StripePaymentFragment

internal class ConfirmClickListener(private val fragment: StripePaymentFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.buildPaymentRequest()?.let { paymentInput ->
            fragment.paymentViewModel.submit(paymentInput)
            fragment.stripeViewModel.submit(paymentInput)
        }
    }
}
