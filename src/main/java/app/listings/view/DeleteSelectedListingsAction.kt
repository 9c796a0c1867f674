/*
 * Deletes the selected listings from local storage in the view model's scope, then clears the
 * selection, ends the action mode and scrolls to the top.
 */
package app.listings.view

import androidx.appcompat.view.ActionMode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import lanviria.home.listings.view.ListingsFragment
import user.listing.model.UserListingItem

internal class DeleteSelectedListingsAction(private val fragment: ListingsFragment,
                                            private val listings: List<Long>,
                                            private val actionMode: ActionMode?) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.listingsViewModel
        viewModel.viewModelScope.launch {
            // Sends one delete event per id, each with a null key; an empty list sends none.
            repeat(listings.size) {
                viewModel.analytics.trackAnnonceDelete(null)
            }
            viewModel.listingRepository.deleteMultipleLocal(listings)
        }
        // These steps run at once and do not wait for the launched deletion to finish.
        fragment.selectionManager.selectionTracker.clearSelection()
        actionMode?.finish()
        fragment.scrollToTop()
    }
}
