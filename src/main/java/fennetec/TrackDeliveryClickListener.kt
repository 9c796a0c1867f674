/*
 * On click, opens tracking for the current delivery, then finishes the rating screen so it is not
 * kept behind the new one.
 */
package fennetec

import android.view.View
import lanviria.delivery.rate.view.FenneTecActivity
import lanviria.delivery.track.view.TrackDeliveryActivity

class TrackDeliveryClickListener(private val activity: FenneTecActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        TrackDeliveryActivity.launch(activity, activity.deliveryKey)
        activity.finish()
    }
}
