/*
 * Collects a flow of optional events for the tracking activity. Each non-null event shows a
 * not-found toast and finishes the activity, and null values are ignored.
 */
package ms

import com.mypopsy.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.extensions.showQuickToast

class ListingNotFoundCollector(

    private val flow: Flow<Unit?>,
    private val activity: TrackDeliveryActivity
) {

    /**
     * Suspends until the flow completes or the calling coroutine is cancelled, so for a flow that
     * never ends it never returns.
     */
    suspend fun collect() {

        flow.collect { event ->

            // A non-null event means the delivery could not be loaded
            if (event != null) {

                activity.showQuickToast(R.string.msg_listing_not_found)

                activity.finish()
            }
        }
    }

}
