/*
 * A third no-argument callback with the same finishing body as FinishActivityFunction.
 */
package ms

import lanviria.delivery.track.view.TrackDeliveryActivity

class FinishActivityFunctionThird(
    private val activity: TrackDeliveryActivity
) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }

}
