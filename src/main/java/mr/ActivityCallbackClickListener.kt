/*
 * Notifies the hosting activity that the summary is done when clicked, but only if that activity
 * implements CompletionCallback.
 */
package mr

import android.view.View
import app.bankdetails.CompletionCallback
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

class ActivityCallbackClickListener(private val fragment: ConfirmDeliverySummaryFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    (fragment.activity as? CompletionCallback)?.onDone()
  }
}
