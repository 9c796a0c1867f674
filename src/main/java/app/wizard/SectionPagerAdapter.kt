/*
 * Supplies one fragment per ListingSection to a view pager, so the page count always equals the
 * number of sections.
 */
package app.wizard

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import lanviria.selling.view.CameraFragment
import app.listing.CategoryFragment
import app.listing.PriceFragment
import app.listing.SummaryFragment

// Behavior 1: only the current fragment is resumed
class SectionPagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return ListingSection.values().size
    }

    /**
     * The position indexes values(), so page order follows the enum's declaration order rather
     * than its code field; a position outside 0 until getCount() throws.
     */
    override fun getItem(position: Int): Fragment = when (ListingSection.values()[position]) {
        ListingSection.CAMERA -> CameraFragment.newInstance()
        ListingSection.PRICE -> PriceFragment()
        ListingSection.CATEGORY -> CategoryFragment()
        ListingSection.SUMMARY -> SummaryFragment()
    }
}
