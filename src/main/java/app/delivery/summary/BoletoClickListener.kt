package app.delivery.summary

import android.view.View
import app.payment.input.PaymentMethod
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class BoletoClickListener(
    private val fragment: CreateDeliverySummaryFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val viewModel = fragment.wizardViewModel
        // Set the method before refreshEstimate so the refreshed estimate uses Boleto. The event
        // goes to every tracker.
        viewModel.selectedPaymentMethod.value = PaymentMethod.Boleto
        viewModel.analytics.trackers.forEach { it.track("on_boleto_selected") }
        viewModel.refreshEstimate()
    }
}
