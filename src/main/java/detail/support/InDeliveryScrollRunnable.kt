/*
 * Runnable that passes the in-delivery detail's button container height as bottom padding for its
 * scrollable view, and does nothing once the host fragment is no longer added.
 */
package detail.support

import androidx.fragment.app.Fragment
import app.view.util.setPaddingOrKeep
import lanviria.listing.detail.view.InDeliveryListingDetailFragment

class InDeliveryScrollRunnable(
    private val fragment: Fragment,
    private val detailFragment: InDeliveryListingDetailFragment
) : Runnable {
    override fun run() {
        if (fragment.isAdded) {
            with(detailFragment) {
                binding.scrollable.setPaddingOrKeep(
                    bottom = binding.containerButtons.height
                )
            }
        }
    }
}
