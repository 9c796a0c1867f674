/*
 * Reloads the listing whenever a background sync reports a change for its key, first resetting the
 * obtain and listing states.
 */
package detail.support

import app.listing2.ListingState
import lanviria.listing.detail.view.data.ObtainListingState
import kotlinx.coroutines.flow.collect

internal class ListenForSyncChanges(private val viewModel: ListingDetailViewModel, private val listingKey: String) {
    suspend operator fun invoke() {
        viewModel.backgroundObserver.observeSyncChanges(listingKey).collect {
            val job = viewModel.loadJob
            // Only reloads when a load job exists and has finished. With no load started yet, or
            // one still running, the event is dropped.
            if (job != null && !job.isActive) {
                viewModel.obtainState.value = ObtainListingState.Confirm
                viewModel.listingState.value = ListingState.Loading
                viewModel.loadListing(listingKey)
            }
        }
    }
}
