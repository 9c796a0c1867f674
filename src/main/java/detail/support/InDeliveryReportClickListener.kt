/*
 * Opens the report flow for an in-delivery listing by passing the key of the view item given at
 * construction to the fragment.
 */
package detail.support

import android.view.View
import app.listing2.InDeliveryListingViewItem
import lanviria.listing.detail.view.InDeliveryListingDetailFragment

internal class InDeliveryReportClickListener(
    private val fragment: InDeliveryListingDetailFragment,
    private val statusHolder: InDeliveryListingViewItem
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.openReport(statusHolder.key)
}
