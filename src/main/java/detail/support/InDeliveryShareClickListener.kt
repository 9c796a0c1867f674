package detail.support

import android.view.View
import lanviria.listing.detail.view.InDeliveryListingDetailFragment

class InDeliveryShareClickListener(
    private val fragment: InDeliveryListingDetailFragment
) : View.OnClickListener {
    /**
     * Shares the listing through the fragment on every tap. The view argument is not used.
     */
    override fun onClick(view: View) = fragment.shareListing()
}
