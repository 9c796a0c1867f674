/*
 * Dialog button handler that dismisses the dialog, then finishes the activity, leaving the cancel
 * screen with no further step.
 */
package delivery.cancel.ui

import android.content.DialogInterface
import lanviria.delivery.confirm.cancel.view.CancelDeliveryActivity

class DismissAndFinishListener(val activity: CancelDeliveryActivity) : DialogInterface.OnClickListener {

  override fun onClick(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
    activity.run {
      finish()
    }
  }
}
