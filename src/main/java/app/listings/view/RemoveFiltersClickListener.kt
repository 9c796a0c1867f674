/*
 * On click, asks the fragment to reset to all listings; the clicked view is not used.
 */
package app.listings.view

import android.view.View
import lanviria.home.listings.view.ListingsFragment

internal class RemoveFiltersClickListener(private val fragment: ListingsFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.resetToAllListings()
    }
}
