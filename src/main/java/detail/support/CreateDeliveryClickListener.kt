/*
 * Starts the create-delivery wizard from a purchasable listing detail fragment, passing the
 * listing detail screen as the analytics source.
 */
package detail.support

import android.view.View
import lanviria.analytics.AnalyticsSource
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.listing.detail.view.PurchasableListingDetailFragment
import app.delivery.switchmaps.DeliveryMapper

internal class CreateDeliveryClickListener(
    private val fragment: PurchasableListingDetailFragment
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.requireContext().run {
        // Throws IllegalStateException if no listing is loaded or mapping yields null, so the
        // wizard is never started without one.
        val listing = checkNotNull(fragment.viewModel.getListing()?.let(DeliveryMapper::toSimpleListing))
        CreateDeliveryWizardActivity.start(this, listing, AnalyticsSource.LISTING_DETAIL)
    }
}
