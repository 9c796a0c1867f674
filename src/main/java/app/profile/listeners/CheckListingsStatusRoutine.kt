/*
 * Queries the listing repository once per run call, first for PUBLISHED and then for UNPUBLISHED
 * listings, and publishes one flag for each status; a null or empty result becomes false.
 */
package app.profile.listeners

import lanviria.listing.data.remote.ListingStatus

class CheckListingsStatusRoutine(private val viewModel: ProfileViewModel) {

    suspend fun run() {
        val hasPublishedListings = viewModel.listingRepository.getListingByStatus(ListingStatus.PUBLISHED)
        val hasUnpublishedListings = viewModel.listingRepository.getListingByStatus(ListingStatus.UNPUBLISHED)

        viewModel.hasPublishedListings.emit(!hasPublishedListings.isNullOrEmpty())
        viewModel.hasUnpublishedListings.emit(!hasUnpublishedListings.isNullOrEmpty())
    }

}
