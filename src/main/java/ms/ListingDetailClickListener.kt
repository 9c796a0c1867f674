/*
 * Opens the listing detail screen for the listing of the item captured when the listener was
 * built.
 */
package ms

import android.view.View
import app.tracking.model.TrackDeliveryItem
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.listing.detail.view.ListingDetailActivity

class ListingDetailClickListener(
    private val activity: TrackDeliveryActivity,
    private val item: TrackDeliveryItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The !! throws NullPointerException on click when the item has no listingKey.
        ListingDetailActivity.start(activity, item.listingKey!!)
    }
}
