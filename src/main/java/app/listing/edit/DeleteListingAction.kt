/*
 * Deletes one listing. Tracking and the success event happen only after `delete` returns. Any
 * failure in these steps goes to `handleModifyListingError`.
 */
package app.listing.edit

import kotlinx.coroutines.CoroutineScope

class DeleteListingAction(
    private val scope: CoroutineScope,
    private val viewModel: EditListingViewModel,
    private val listingId: String
) {

    suspend fun deleteListing() {
        scope.runCatching {
            viewModel.listingRepository.delete(listingId)
            viewModel.analytics.trackAnnonceDelete(listingId)
            viewModel.successEvent.postValue(Unit)
        }.onFailure { viewModel.handleModifyListingError(it) }
    }

}
