/*
 * A click listener that starts a conversation from the purchasable listing detail fragment. The
 * clicked view is not used.
 */
package detail.support

import android.view.View
import lanviria.listing.detail.view.PurchasableListingDetailFragment

internal class PurchasableChatClickListener(private val fragment: PurchasableListingDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startConversation()
    }
}
