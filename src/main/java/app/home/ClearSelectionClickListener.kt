/*
 * On click, clears the listings search query by setting it to null.
 */
package app.home

import android.view.View
import lanviria.home.home.view.HomeFragment

class ClearSelectionClickListener(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.listingsViewModel.searchQuery.value = null
    }
}
