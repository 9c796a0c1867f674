package detail.support

import android.view.View
import lanviria.listing.detail.view.InDeliveryListingDetailFragment

internal class InDeliveryChatClickListener(
    private val fragment: InDeliveryListingDetailFragment
) : View.OnClickListener {
    /**
     * Starts a conversation through the fragment. The clicked view is not used.
     */
    override fun onClick(view: View) = fragment.startConversation()
}
