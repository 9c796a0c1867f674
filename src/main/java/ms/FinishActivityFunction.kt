/*
 * No-argument callback that finishes the tracking activity when invoked.
 */
package ms

import lanviria.delivery.track.view.TrackDeliveryActivity

class FinishActivityFunction(
    private val activity: TrackDeliveryActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }

}
