/*
 * Dialog button handler that dismisses the dialog, opens the report screen for this delivery id,
 * and then finishes the cancel activity.
 */
package delivery.cancel.ui

import android.content.DialogInterface
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity
import lanviria.report.ReportActivity

class ReportErrorClickListener(val activity: CancelDeliveryActivity) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    activity.run {
      ReportActivity.start(this, deliveryId)
      finish()
    }
  }
}
