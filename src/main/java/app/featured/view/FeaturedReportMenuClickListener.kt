package app.featured.view

import android.view.View
import app.listing.map.ReportPopupMenu
import app.listing2.FeaturedDeviceListingViewItem
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment

internal class FeaturedReportMenuClickListener(private val fragment: FeaturedListingDetailFragment,
                                               private val item: FeaturedDeviceListingViewItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        // view!! throws if the click arrives without a view; the menu anchors on it and receives the
        // callback that opens this item's report.
        ReportPopupMenu(fragment.requireContext(), view!!).showReportMenu(item.key) {
            fragment.openReport(item.key)
        }
    }

}
