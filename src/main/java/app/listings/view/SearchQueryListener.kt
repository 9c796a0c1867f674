/*
 * Forwards each query change and each submission to the view model's search, so results follow the
 * text as it is typed.
 */
package app.listings.view

import androidx.appcompat.widget.SearchView
import lanviria.home.listings.view.ListingsFragment

class SearchQueryListener(
    private val fragment: ListingsFragment,
    private val searchView: SearchView?
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(text: String?): Boolean {
        // A null text makes the view model show all listings instead of searching.
        fragment.listingsViewModel.search(text)
        // searchView must be non-null here, or this throws.
        searchView!!.clearFocus()
        return true
    }

    override fun onQueryTextChange(text: String?): Boolean {
        fragment.listingsViewModel.search(text)
        return true
    }
}
