/*
 * Forwards a track-button tap to the holder's trackDeliveryCallBack with the listing item captured
 * at bind.
 */
package app.listing.ui

import android.view.View
import user.listing.model.UserListingItem

class TrackClickListener(
    private val holder: DeliveryViewHolder,
    private val listingItem: UserListingItem
) : View.OnClickListener {

    override fun onClick(view: View) = holder.trackDeliveryCallBack(listingItem)
}
