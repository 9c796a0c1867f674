/*
 * Turns a boolean submission outcome into report-screen feedback: true emits submitSuccess, false
 * ends loading and shows an unknown-error toast.
 */
package app.report.listeners

import com.mypopsy.android.R
import lanviria.extensions.showLongToast
import lanviria.report.ReportActivity

class DeliveryFeedbackCallback(private val activity: ReportActivity) : (Boolean) -> Unit {

	override fun invoke(result: Boolean) {
		if (result) {
			activity.submitSuccess.tryEmit(Unit)
		} else {
			activity.setLoading(false)
			activity.showLongToast(R.string.toast_unknown_error)
		}
	}

}
