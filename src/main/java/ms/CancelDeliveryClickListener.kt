/*
 * Starts the cancel-delivery flow from the tracking screen through the activity's launcher, always
 * marked as the non-buyer side.
 */
package ms

import android.view.View
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity
import lanviria.delivery.track.view.TrackDeliveryActivity

class CancelDeliveryClickListener(
    private val activity: TrackDeliveryActivity
) : View.OnClickListener {

    override fun onClick(view: View) {

        // checkNotNull throws IllegalStateException when the launching intent has no
        // extra_delivery_key string.
        activity.cancelDeliveryLauncher.launch(
            CancelDeliveryActivity.CancelDeliveryInput(
                checkNotNull(activity.intent.extras?.getString("extra_delivery_key")),
                isBuyer = false
            ))
    }

}
