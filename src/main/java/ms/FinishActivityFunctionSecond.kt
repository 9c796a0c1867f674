/*
 * Another no-argument callback that finishes the tracking activity, with the same body as
 * FinishActivityFunction.
 */
package ms

import lanviria.delivery.track.view.TrackDeliveryActivity

class FinishActivityFunctionSecond(
    private val activity: TrackDeliveryActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }

}
