/*
 * Sends the first tap at the top of the scroll view to its bottom. Otherwise the tap is passed to
 * the view model.
 */
package mr

import android.view.View
import android.widget.ScrollView
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

class ScrollToBottomClickListener(
  private val fragment: ConfirmDeliverySummaryFragment
) : View.OnClickListener {

  override fun onClick(view: View) {
    if (fragment.binding.scroll.scrollY == 0)
      fragment.binding.scroll.fullScroll(ScrollView.FOCUS_DOWN)
    else
      fragment.summaryViewModel.onScrollToBottomClicked()
  }

}
