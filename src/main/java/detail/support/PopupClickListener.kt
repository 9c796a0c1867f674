/*
 * On click, shows a ReportPopupMenu anchored to the clicked view for the item's key, passing a
 * callback that opens the fragment's report for that same key.
 */
package detail.support

import android.view.View
import app.listing.map.ReportPopupMenu
import app.listing2.PublishedListingViewItem
import lanviria.listing.detail.view.PublishedListingDetailFragment

class PopupClickListener(
    private val fragment: PublishedListingDetailFragment,
    private val listingAction: PublishedListingViewItem,
): View.OnClickListener {
    override fun onClick(v: View) {
        ReportPopupMenu(fragment.requireContext(), v).showReportMenu(listingAction.key){
            fragment.openReport(listingAction.key)
        }
    }
}
