/*
 * Forwards taps on the next button to the summary view model's onNextClicked.
 */
package mr

import android.view.View
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

class NextClickListener(private val fragment: ConfirmDeliverySummaryFragment) : View.OnClickListener {
  override fun onClick(view: View) {
    fragment.summaryViewModel.onNextClicked()
  }
}
