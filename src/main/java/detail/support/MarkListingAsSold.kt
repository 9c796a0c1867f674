/*
 * Marks the listing sold through the repository, reloads it, then logs an annonce_sold event keyed
 * by object_id to every analytics tracker.
 */
package detail.support

import lanviria.listing.data.remote.ListingStatus

internal class MarkListingAsSold(private val viewModel: ListingDetailViewModel) {
    suspend fun run() {
        viewModel.listingRepository.changeStatus(viewModel.listingKey, ListingStatus.SOLD)
        viewModel.loadListing(viewModel.listingKey)
        val params = mapOf("object_id" to viewModel.listingKey)
        // Logging runs only after both calls return. An exception from either skips it.
        viewModel.analytics.trackers.forEach { it.logEvent("annonce_sold", params) }
    }
}
