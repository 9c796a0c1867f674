/*
 * Coroutine block that restores a listing by id through the lazily created restore use case. A
 * NonResolvableListingException is caught, posted as restoreErrorEvent and logged wrapped in
 * RareButExpectedException; any other exception propagates to the launching scope.
 */
package app.listings.view

import kotlinx.coroutines.CoroutineScope
import logging.Logger2
import lanviria.extensions.postUnit
import lanviria.listing.sync.NonResolvableListingException
import lanviria.util.RareButExpectedException
import user.listing.model.UserListingItem

internal class RestoreListingAction(
    private val viewModel: ListingsViewModel,
    private val listing: UserListingItem
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.restoreListingUsecaseLazy.value.invoke(listing.id)
        } catch (nle: NonResolvableListingException) {
            viewModel.restoreErrorEvent.postUnit()
            Logger2 log RareButExpectedException(cause = nle)
        }
    }
}
