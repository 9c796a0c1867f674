/*
 * Puts the listing into the loading state each time a sync status update arrives for the key. The
 * emitted value itself is ignored.
 */
package detail.support

import app.listing2.ListingState
import kotlinx.coroutines.flow.collect

internal class ListenForSyncChangesStatus(private val viewModel: ListingDetailViewModel, private val listingKey: String) {
    suspend operator fun invoke() {
        viewModel.backgroundObserver.observeSyncStatus(listingKey).collect {
            viewModel.listingState.value = ListingState.Loading
        }
    }
}
