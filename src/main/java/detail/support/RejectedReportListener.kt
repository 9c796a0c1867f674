/*
 * Opens the report screen for the rejected listing's key, then finishes the fragment's activity,
 * so the rejected screen is closed behind the report.
 */
package detail.support

import android.view.View
import app.extensions.finishFragmentActivity
import lanviria.listing.detail.view.RejectedListingFragment
import lanviria.report.ReportActivity

internal class RejectedReportListener(
    private val fragment: RejectedListingFragment
) : View.OnClickListener {
    override fun onClick(view: View) = fragment.requireContext().run {
        ReportActivity.start(this, listingKey = fragment.listingKey.value)
        fragment.finishFragmentActivity()
    }
}
