package app.home

import androidx.lifecycle.Observer
import app.navigation.MainTab
import lanviria.home.home.view.HomeFragment

class SearchScrollObserver(private val fragment: HomeFragment) : Observer<MainTab?> {

    /**
     * The tab value is not used. Any change scrolls search results to the top.
     */
    override fun onChanged(tab: MainTab?) {
        val childFragment = fragment.searchFragment

        // Set the scroll position to the first item
        childFragment.binding.recyclerSearchResults.scrollToPosition(0)
    }
}
