/*
 * Click handler that sends any click to the report activity's back handling.
 */
package app.report.listeners

import android.view.View
import lanviria.report.ReportActivity

class ReportBackListener(val activity: ReportActivity) : View.OnClickListener {

	override fun onClick(v: View) = activity.onBackPressed()
}
