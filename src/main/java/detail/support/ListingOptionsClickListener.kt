package detail.support

import android.view.View
import app.listing2.PublishedListingViewItem
import app.listing.map.ReportPopupMenu
import lanviria.listing.detail.view.PurchasableListingDetailFragment

internal class ListingOptionsClickListener(
    private val fragment: PurchasableListingDetailFragment,
    private val listing: PublishedListingViewItem
) : View.OnClickListener {

    /**
     * The clicked view anchors the popup. requireContext throws if the fragment is no longer
     * attached.
     */
    override fun onClick(v: View) {
        // The selected menu entry is not used; the report is opened for the listing itself
        ReportPopupMenu(fragment.requireContext(), v)
                .showReportMenu(listing.key) { _: String -> fragment.openReport(listing.key) }
    }
}
