/*
 * Sets credit card as the wizard's selected payment method on click, then refreshes the estimate
 * so it is computed with the new selection.
 */
package app.delivery.summary

import android.view.View
import app.payment.input.PaymentMethod
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class CreditCardClickListener(private val fragment: CreateDeliverySummaryFragment) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.wizardViewModel.apply {
            this.selectedPaymentMethod.value = PaymentMethod.CreditCard
            this.refreshEstimate()
        }
    }
}
