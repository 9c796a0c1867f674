package app.featured.view

import android.view.View
import app.listing.map.ReportPopupMenu
import app.listing2.FeaturedDeviceListingViewItem
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class FeaturedReportMenuClickListener(private val fragment: FeaturedListingDetailFragment,
                                               private val item: FeaturedDeviceListingViewItem) : View.OnClickListener {
    override fun onClick(it: View?) {
        // it!! throws if the click arrives without a view; the menu anchors on it and receives the
        // callback that opens this item's report.
        ReportPopupMenu(fragment.requireContext(), it!!).showReportMenu(item.key) {
            fragment.openReport(item.key)
        }
    }

}
