/*
 * Click listener that closes the tracking screen by finishing the activity and ignores the clicked
 * view.
 */
package ms

import android.view.View
import lanviria.delivery.track.view.TrackDeliveryActivity

class CloseClickListener(
    private val activity: TrackDeliveryActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.finish()
    }
}
