/*
 * Runnable that sets the scrollable view's bottom padding to the current height of the button
 * container.
 */
package detail.support

import androidx.fragment.app.Fragment
import app.view.util.setPaddingOrKeep
import lanviria.listing.detail.view.PublishedListingDetailFragment

class ScrollPaddingUpdater(
    private val fragment: Fragment,
    private val detailFragment: PublishedListingDetailFragment,
) : Runnable {

    override fun run() {
        // Does nothing once the fragment is no longer added.
        if (!fragment.isAdded) return
        detailFragment.binding.apply {
            scrollable.setPaddingOrKeep(bottom = containerButtons.height)
        }
    }
}
