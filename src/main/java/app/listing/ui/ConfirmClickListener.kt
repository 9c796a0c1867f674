/*
 * Forwards a confirm-button tap to the holder's confirmDeliveryCallback with the listing item
 * captured at bind.
 */
package app.listing.ui

import android.view.View
import user.listing.model.UserListingItem

class ConfirmClickListener(
    private val holder: DeliveryViewHolder,
    private val listingItem: UserListingItem
) : View.OnClickListener {

    override fun onClick(view: View) = holder.confirmDeliveryCallback(listingItem)
}
