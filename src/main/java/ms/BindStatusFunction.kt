/*
 * Passes a delivery status straight to the activity's bindStatus, for updates that carry only the
 * status.
 */
package ms

import lanviria.delivery.track.view.TrackDeliveryActivity
import delivery.data.DeliveryStatus

class BindStatusFunction(
    private val receiver: TrackDeliveryActivity
) : (DeliveryStatus) -> Unit {
    override fun invoke(status: DeliveryStatus) {
        receiver.bindStatus(status)
    }
}
