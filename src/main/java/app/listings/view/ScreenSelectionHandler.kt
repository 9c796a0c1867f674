/*
 * When any main tab other than listings is selected, resets the screen to all listings, collapses
 * search and ends any open action mode.
 */
package app.listings.view

import app.navigation.MainTab
import lanviria.home.listings.view.ListingsFragment

internal class ScreenSelectionHandler(private val fragment: ListingsFragment) : (MainTab) -> Unit {
    override fun invoke(tab: MainTab) {
        if (tab != MainTab.LISTINGS) {
            fragment.resetToAllListings()
            fragment.collapseSearch()
            fragment.actionMode?.finish()
        }
    }
}
