/*
 * Dialog button handler that asks the Stripe fragment to build a payment request and, only when
 * one comes back non-null, submits it to the payment view model and saves it to the Stripe view
 * model.
 */
package payment.listeners

import android.content.DialogInterface
import lanviria.delivery.payment.view.StripePaymentFragment

class ConfirmPaymentClickListener(private val fragment: StripePaymentFragment) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val input = fragment.buildPaymentRequest()
        input?.let {
            fragment.paymentViewModel.submit(it)
            fragment.stripeViewModel.savePaymentInput(it)
        }
    }
}
