/*
 * Opens listing detail for the item that listingLiveData holds at click time, not for an item
 * captured at construction.
 */
package ms

import android.view.View
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.listing.detail.view.ListingDetailActivity

class ListingDetailFromViewModelClickListener(
    private val activity: TrackDeliveryActivity
) : View.OnClickListener {
            override fun onClick(view: View) {
                // Before any item is posted the click does nothing. A posted item without a
                // listingKey throws.
                activity.viewModel.listingLiveData.value?.apply {
                    ListingDetailActivity.start(activity, listingKey!!)
                }
            }
        }
