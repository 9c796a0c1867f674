package detail.support

import android.view.View
import lanviria.listing.detail.view.InDeliveryListingDetailFragment

internal class InDeliveryActionListener(
    private val fragment: InDeliveryListingDetailFragment
) : View.OnClickListener {
    /**
     * Delegates to performAction. The clicked view is not used.
     */
    override fun onClick(view: View) = fragment.startConversation()
}
