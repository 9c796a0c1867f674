/*
 * A click listener that opens the report flow for the key of the listing item captured at
 * construction, whichever view was clicked.
 */
package detail.support

import android.view.View
import app.listing2.PublishedListingViewItem
import lanviria.listing.detail.view.PurchasableListingDetailFragment

internal class PurchasableReportClickListener(private val fragment: PurchasableListingDetailFragment, private val action: PublishedListingViewItem) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.openReport(action.key)
    }
}
