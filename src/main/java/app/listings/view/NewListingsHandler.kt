/*
 * Applies a new paged list to the screen by setting list, filter button and search item
 * visibility, giving the list to the adapter and updating the empty state.
 */
package app.listings.view

import androidx.core.view.isVisible
import com.mypopsy.android.R
import androidx.paging.PagedList
import lanviria.home.listings.view.ListingsFragment
import lanviria.listing.usecase.ListingFilter
import user.listing.model.UserListingItem

internal class NewListingsHandler(private val fragment: ListingsFragment) : (PagedList<UserListingItem>?) -> Unit {
    override fun invoke(list: PagedList<UserListingItem>?) {
        // A null list counts as empty, so the list hides and the empty state shows.
        val notEmptyList = list != null && list.isNotEmpty()

        fragment.binding.recyclerUserListings.isVisible = notEmptyList
        // The filter button also needs the ALL listing type; under any other type it stays hidden.
        fragment.binding.btnFilter.isVisible = notEmptyList && fragment.listingType == ListingFilter.ALL
        // The safe call skips this step when the menu has no search item.
        fragment.binding.toolbar.menu.findItem(R.id.menu_search)?.isVisible = notEmptyList

        fragment.listingsAdapter.submitList(list)
        fragment.setEmptyStateVisible(!notEmptyList)

        fragment.showEmptyPlaceholder()
    }
}
