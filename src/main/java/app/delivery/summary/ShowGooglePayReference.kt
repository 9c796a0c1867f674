/*
 * Shows the Google Pay button and attaches a fresh GooglePayClickListener when available is true.
 * When it is false, the button is only hidden and any earlier listener stays in place.
 */
package app.delivery.summary

import android.view.View
import lanviria.delivery.create.summary.view.CreateDeliverySummaryFragment

class ShowGooglePayReference(private val fragment: CreateDeliverySummaryFragment) :
        (Boolean) -> Unit {
    override fun invoke(available: Boolean) {
        fragment.binding.btnPayWithGooglePay.apply {
            visibility = if (available) View.VISIBLE else View.GONE
            if (available) {
                setOnClickListener(GooglePayClickListener(fragment))
            }
        }
    }
}
