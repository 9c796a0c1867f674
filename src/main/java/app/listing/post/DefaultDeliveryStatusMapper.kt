/*
 * Stateless function object that turns a ListingDeliveryStatusDbo into a UserListingItem by
 * delegating to the toListingDeliveryItem extension.
 */
package app.listing.post

import lanviria.extensions.toListingDeliveryItem
import lanviria.listing.data.local.ListingDeliveryStatusDbo
import user.listing.model.UserListingItem

object DefaultDeliveryStatusMapper : Function1<ListingDeliveryStatusDbo, UserListingItem> {
    override fun invoke(dbo: ListingDeliveryStatusDbo): UserListingItem = dbo.toListingDeliveryItem()
}
