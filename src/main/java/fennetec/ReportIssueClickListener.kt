/*
 * On click, opens the issue report screen for the current delivery and then closes the rating
 * screen.
 */
package fennetec

import android.view.View
import lanviria.delivery.rate.view.FenneTecActivity
import lanviria.report.ReportActivity

class ReportIssueClickListener(private val activity: FenneTecActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        ReportActivity.openReport(
            activity,
            deliveryKey = activity.deliveryKey
        )
        activity.finish()
    }
}
