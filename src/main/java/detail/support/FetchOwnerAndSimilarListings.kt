/*
 * Requests the owner's other listings and similar listings concurrently, then publishes both
 * results into the view model's state.
 */
package detail.support

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class FetchOwnerAndSimilarListings(private val viewModel: ListingDetailViewModel, private val ownerKey: String) {
    suspend fun run(scope: CoroutineScope) {
        val ownerListingsDeferred = scope.async { viewModel.requestMoreFromOwner(viewModel.listingKey, ownerKey) }
        val similarListingsDeferred = scope.async { viewModel.requestSimilarListings(viewModel.listingKey) }

        // The owner result is awaited first, so similar listings are only published after the
        // owner request finishes, even if they arrive sooner.
        viewModel.ownerListings.value = ownerListingsDeferred.await()
        viewModel.similarListings.value = similarListingsDeferred.await()
    }
}
