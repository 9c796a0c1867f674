/*
 * Opens delivery tracking with the delivery key of the view item given at construction;
 * requireContext throws IllegalStateException if the fragment is not attached.
 */
package detail.support

import android.view.View
import app.listing2.InDeliveryListingViewItem
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.listing.detail.view.InDeliveryListingDetailFragment

internal class TrackDeliveryListener(
    private val fragment: InDeliveryListingDetailFragment,
    private val statusHolder: InDeliveryListingViewItem
) : View.OnClickListener {
    override fun onClick(view: View) = TrackDeliveryActivity.launch(
        fragment.requireContext(),
        statusHolder.deliveryKey
    )
}
