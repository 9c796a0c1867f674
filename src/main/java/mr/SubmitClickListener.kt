/*
 * Forwards taps on the submit button to the summary view model's onSubmitClicked.
 */
package mr

import android.view.View
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

class SubmitClickListener(private val fragment: ConfirmDeliverySummaryFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.summaryViewModel.onSubmitClicked()
  }
}
