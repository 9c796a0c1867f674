/*
 * Reacts to the search item expanding and collapsing, hiding the add-listing item while search is
 * open and showing it again afterwards.
 */
package app.listings.view

import android.view.Menu
import android.view.MenuItem
import com.mypopsy.android.R
import lanviria.home.listings.view.ListingsFragment
import lanviria.listing.usecase.ListingFilter

class SearchExpandListener(private val fragment: ListingsFragment, private val menu: Menu) : MenuItem.OnActionExpandListener {

    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        menu.findItem(R.id.menu_add_listing).isVisible = true
        // Collapsing applies the ALL filter; returning true lets the collapse go ahead.
        fragment.applyFilter(ListingFilter.ALL)
        return true
    }

    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        menu.findItem(R.id.menu_add_listing).isVisible = false
        // Expanding ends any selection action mode and resets to all listings before a query is
        // typed; returning true lets it expand.
        fragment.actionMode?.finish()
        fragment.resetToAllListings()
        return true
    }
}
