package mr

import android.view.MotionEvent
import android.view.View
import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment

class ButtonEnabledTouchListener(private val fragment: ConfirmDeliverySummaryFragment) : View.OnTouchListener {
  /**
   * This throws if the wizard step LiveData holds no value when a touch arrives.
   */
  override fun onTouch(view: View, event: MotionEvent): Boolean {
    // Touches are consumed while the current step disables the UI
    return checkNotNull(fragment.summaryViewModel.stateLiveData.value).isFinal()
  }
}
