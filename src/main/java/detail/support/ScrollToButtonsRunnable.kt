/*
 * Sets the scrollable area's bottom padding to the height of the buttons container, through
 * setPaddingOrKeep.
 */
package detail.support

import androidx.fragment.app.Fragment
import app.view.util.setPaddingOrKeep
import lanviria.listing.detail.view.PurchasableListingDetailFragment

internal class ScrollToButtonsRunnable(private val fragment: Fragment, private val purchasableFragment: PurchasableListingDetailFragment) : Runnable {
    override fun run() {
        // A Runnable can execute after it is created, so the isAdded check avoids touching the
        // binding of a detached fragment.
        if (fragment.isAdded)
            purchasableFragment.binding.run {
                scrollable.setPaddingOrKeep(bottom = containerButtons.height)
            }
    }
}
