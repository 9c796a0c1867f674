/*
 * On click, logs a follow_shipment event to every analytics tracker and then opens the stored key
 * through BoletoOpener.
 */
package ms

import android.view.View
import app.payment.BoletoOpener
import lanviria.delivery.track.view.TrackDeliveryActivity

class FollowShipmentClickListener(
    private val deliveryKey: String,
    private val activity: TrackDeliveryActivity
) : View.OnClickListener {

    override fun onClick(view: View) {

        // The event is logged before opening, so it is recorded even if the open call throws.
        activity.analytics.trackers.forEach { it.logEvent("follow_shipment") }

        BoletoOpener.open(activity, deliveryKey)
    }

}
