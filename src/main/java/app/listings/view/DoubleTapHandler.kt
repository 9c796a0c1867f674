/*
 * Given a main tab, scrolls the listings fragment to the top only when it is the listings tab;
 * other tabs do nothing.
 */
package app.listings.view

import app.navigation.MainTab
import lanviria.home.listings.view.ListingsFragment

internal class DoubleTapHandler(private val fragment: ListingsFragment) : (MainTab) -> Unit {
    override fun invoke(tab: MainTab) {
        if (tab == MainTab.LISTINGS) {
            fragment.scrollToTop()
        }
    }
}
