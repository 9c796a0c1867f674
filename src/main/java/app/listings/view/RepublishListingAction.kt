/*
 * Coroutine block that asks the view model's listing repository to set the listing's status to
 * PUBLISHED; if listingKey is null, checkNotNull throws IllegalStateException.
 */
package app.listings.view

import kotlinx.coroutines.CoroutineScope
import lanviria.listing.data.remote.ListingStatus
import user.listing.model.UserListingItem

internal class RepublishListingAction(
    private val viewModel: ListingsViewModel,
    private val listing: UserListingItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.listingRepository.changeStatus(checkNotNull(listing.listingKey), ListingStatus.PUBLISHED)
    }
}
