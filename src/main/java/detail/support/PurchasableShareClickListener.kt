/*
 * Click handler that hands off to the fragment's share action, ignoring the clicked view.
 */
package detail.support

import android.view.View
import lanviria.listing.detail.view.PurchasableListingDetailFragment

class PurchasableShareClickListener(
    private val fragment: PurchasableListingDetailFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.shareListing()
    }
}
