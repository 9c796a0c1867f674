package app.wizard

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.t_2

// Behavior 1: only the current fragment is resumed
class SectionPagerAdapter(fragmentManager: FragmentManager) :
    t_2(fragmentManager, 1) {

    /**
     * Adding a ListingSection entry adds a page.
     */
    override fun getCount(): Int {
        return ListingSection.values().size
    }
}
