/*
 * Click handler that opens the buyer protection screen from the host fragment's context.
 */
package detail.support

import android.view.View
import lanviria.delivery.create.summary.view.BuyerProtectionActivity
import lanviria.listing.detail.view.PurchasableListingDetailFragment

internal class BuyerProtectionClickListener(
    private val fragment: PurchasableListingDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // requireContext throws if the fragment is detached when the click arrives.
        BuyerProtectionActivity.start(fragment.requireContext())
    }
}
