/*
 * Projects a stored DeliveryDbo into a list row, copying keys, listing and seller details, status
 * and modification time.
 */
package app.delivery2

import app.dbo.DeliveryDbo
import delivery.list.ListDeliveryItem

val ToListDeliveryItemMapper = { it: DeliveryDbo ->
    ListDeliveryItem(
        it.key,
        it.listing.key,
        it.listing.image,
        it.listing.listingTitle,
        it.seller.image,
        it.seller.userName,
        it.seller.key,
        it.deliveryStatus,
        it.modifiedAt
    )
}
