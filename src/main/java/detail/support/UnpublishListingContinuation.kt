/*
 * Marks the view model's current listing as unpublished through the listing repository.
 */
package detail.support

import lanviria.listing.data.remote.ListingStatus

suspend fun ListingDetailViewModel.unPublishListing() {
    val repository = listingRepository
    val key = listingKey
    repository.changeStatus(key = key, newStatus = ListingStatus.UNPUBLISHED)
}
