package detail.support

import android.view.View
import lanviria.listing.detail.view.InDeliveryListingDetailFragment

class InDeliveryTapListener(
    private val fragment: InDeliveryListingDetailFragment
) : View.OnClickListener {
    /**
     * Forwards every tap to handleTap. The view argument is not used.
     */
    override fun onClick(view: View) = fragment.shareListing()
}
