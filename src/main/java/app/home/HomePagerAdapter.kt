/*
 * Supplies the main screen's pager with a new fragment for each tab position: home, all listings,
 * conversations and favorites.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.navigation.MainTab
import lanviria.conversation.view.ConversationsFragment
import lanviria.home.favorites.view.FavoritesFragment
import lanviria.home.home.view.HomeFragment
import lanviria.home.listings.view.ListingsFragment
import lanviria.listing.usecase.ListingFilter

class HomePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    /**
     * The page count follows the MainTab enum size, so createFragment must have a case for every
     * position below it; any position without one throws.
     */
    override fun getItemCount(): Int = MainTab.values().size

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> ListingsFragment.newInstance(ListingFilter.ALL)
        2 -> ConversationsFragment()
        3 -> FavoritesFragment()
        else -> throw IllegalStateException("Screen not found")
    }

}
