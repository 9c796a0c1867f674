/*
 * Supplies one page per selling step for a view pager, with the page count equal to the number of
 * SellingNavigatorIndex entries. getItem builds a fresh fragment by matching the position against
 * each step's position. The state-saving base class calls getItem whenever a page's fragment has
 * to be created.
 */
package lanviria.selling.view.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import lanviria.selling.view.CameraFragment
import lanviria.selling.view.CategoryFragment
import lanviria.selling.view.PriceFragment
import lanviria.selling.view.SummaryFragment

internal class SellingPagerAdapter(fragmentManager: FragmentManager) :
    FragmentStatePagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment = getSellStepFragment(position)

    override fun getCount(): Int = SellingNavigatorIndex.values().size

    /**
     * A new entry in SellingNavigatorIndex also raises getCount, so it needs its own branch here
     * or its page throws IllegalStateException.
     */
    private fun getSellStepFragment(position:Int):Fragment {
        return if (position == SellingNavigatorIndex.CAMERA.position) {
            CameraFragment.newInstance()
        } else if (position == SellingNavigatorIndex.PRICE.position) {
            PriceFragment.newInstance()
        } else if (position == SellingNavigatorIndex.CATEGORY.position) {
            CategoryFragment.newInstance()
        } else if (position == SellingNavigatorIndex.SUMMARY.position) {
            SummaryFragment.newInstance()
        } else {
            throw IllegalStateException()
        }
    }
}
