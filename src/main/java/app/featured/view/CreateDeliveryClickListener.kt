/*
 * Click handler that starts the delivery wizard for the detail fragment's current listing, with
 * the listing detail screen as analytics source.
 */
package app.featured.view

import android.view.View
import app.delivery.switchmaps.toSimpleListing
import lanviria.analytics.AnalyticsSource
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class CreateDeliveryClickListener(private val fragment: FeaturedListingDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = fragment.requireContext()
        // checkNotNull throws IllegalStateException when no listing has been loaded yet.
        CreateDeliveryWizardActivity.start(context, checkNotNull(fragment.viewModel.getListing()?.toSimpleListing()), AnalyticsSource.LISTING_DETAIL)
    }
}
