/*
 * Sets the current listing's status to published through the repository, without reloading the
 * listing afterwards.
 */
package detail.support

import lanviria.listing.data.remote.ListingStatus

internal class PublishListing(private val viewModel: ListingDetailViewModel) {
    suspend fun run() {
        viewModel.listingRepository.changeStatus(viewModel.listingKey, ListingStatus.PUBLISHED)
    }
}
