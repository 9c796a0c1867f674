/*
 * Opens the delivery's boleto link when clicked, then logs an "on_boleto_opened" event to each
 * analytics tracker.
 */
package fennetec

import android.view.View
import app.payment.BoletoOpener
import lanviria.delivery.rate.view.FenneTecActivity

class BoletoClickListener(
    private val activity: FenneTecActivity,
    private val boletoUrl: String
) : View.OnClickListener {

    override fun onClick(v: View) {
        BoletoOpener.open(activity, boletoUrl)
        activity.viewModel.analytics.trackers.forEach { it.logEvent("on_boleto_opened") }
    }
}
