/*
 * Click handler that asks the detail fragment to open the report for its featured item's key; the
 * clicked view is ignored and may be null.
 */
package app.featured.view

import android.view.View
import app.listing2.FeaturedDeviceListingViewItem
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class FeaturedReportClickListener(private val fragment: FeaturedListingDetailFragment,
                                               private val item: FeaturedDeviceListingViewItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.openReport(item.key)
    }
}
