/*
 * Stores and submits the built payment request when there is one, then asks the payment view model
 * to proceed, even when the request is null.
 */
package payment.listeners

import android.view.View
import lanviria.delivery.payment.view.StripePaymentFragment

internal class SaveAndContinueClickListener(val fragment: StripePaymentFragment) : View.OnClickListener {

    override fun onClick(view: View) {

        fragment.buildPaymentRequest()?.let { paymentInput ->
            fragment.paymentViewModel.updateInput(paymentInput)
            fragment.stripeViewModel.submit(paymentInput)
        }

        fragment.paymentViewModel.proceed()
    }
}
