/*
 * Describes one of the user's listings, with flags derived once at construction from its delivery
 * status, listing status and rejection reason.
 */
package user.listing.model

import deeplink.ListingLinks
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.data.remote.RejectionReason

data class UserListingItem(
    val id: Long,
    val price: Price?,
    val listingKey: String?,
    val title: String,
    val image: Image?,
    val isSyncing: Boolean,
    val isErrored: Boolean,
    val deliveryStatus: LegacyDeliveryStatus?,
    val isSold: Boolean,
    val status: ListingStatus,
    val deliveryKey: String?,
    val deliverySeller: String?,
    val rejectionReason: RejectionReason?,
    val likes: Int = 0,
    val views: Int = 0,
    val isReserved: Boolean = false,
    val isFavorite: Boolean = false,
    val isDeliveryEnabled: Boolean = false,
    val isHidden: Boolean = false,
) {
    /**
     * Any status other than cancelled or failed counts as active; null means there is no delivery.
     */
    val isDeliveryActive: Boolean =
        deliveryStatus != null && deliveryStatus != LegacyDeliveryStatus.cancelled && deliveryStatus != LegacyDeliveryStatus.failed
    /**
     * An unpublished listing counts as expired only without a rejection reason; with one it is not
     * expired, and hasRejection is true.
     */
    val isExpired: Boolean =
        status == ListingStatus.EXPIRED || (status == ListingStatus.UNPUBLISHED && rejectionReason == null)
    /**
     * Null when listingKey is null; otherwise the path segment at index 1 of the link built for
     * that key.
     */
    val displayKey: String? = listingKey?.let { ListingLinks.forItemId(it).pathSegment(1).toString() }
    val hasRejection: Boolean = rejectionReason != null
}
