/*
 * Collects the cancel result flow. For each non-null cause it clears loading and marks the
 * activity result OK. It then finishes the activity, or for error_occurred shows a dialog whose
 * buttons finish it or open the report screen first.
 */
package delivery.cancel.ui

import android.app.Activity
import com.mypopsy.android.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CancelReasonCollector(val flow: Flow<String?>, val activity: CancelDeliveryActivity) {

  suspend fun collect() {
    flow.collect {
      if (it != null) {
        activity.run {
          setLoading(false)
          // This is set before the branch, so the error_occurred path also returns RESULT_OK.
          setResult(Activity.RESULT_OK)

          if (it == "error_occurred") {
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlay_Lanviria_MaterialAlertDialog_RedButton)
                .setTitle(R.string.title_report_error)
                .setMessage(R.string.msg_report_error)
                .setNegativeButton(R.string.action_cancel, DismissAndFinishListener(activity))
                .setNeutralButton(R.string.action_neutral_leave_delivery_process,
                    ReportErrorClickListener(activity)).show()
          } else {
            finish()
          }
        }
      }
    }
  }
}
