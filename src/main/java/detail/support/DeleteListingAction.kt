/*
 * Deletes the view model's listing in the repository, then reports that deletion to analytics.
 */
package detail.support

class DeleteListingAction(
    private val viewModel: ListingDetailViewModel,
) {

    suspend operator fun invoke() {
        viewModel.listingRepository.delete(viewModel.listingKey)
        viewModel.analytics.trackAnnonceDelete(viewModel.listingKey)
    }
}
