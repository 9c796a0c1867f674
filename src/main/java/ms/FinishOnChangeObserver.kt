/*
 * LiveData observer that finishes the tracking activity on every change it receives, whatever the
 * value, including null.
 */
package ms

import androidx.lifecycle.Observer
import lanviria.delivery.track.view.TrackDeliveryActivity

class FinishOnChangeObserver(
    private val activity: TrackDeliveryActivity
) : Observer<Unit?> {

    override fun onChanged(t: Unit?) {

        activity.finish()
    }

}
