/*
 * Applies a wizard step to the UI, dimming the screen and disabling Next on final steps.
 */
package mr

import lanviria.delivery.confirm.summary.view.ConfirmDeliverySummaryFragment
import app.delivery.submit.WizardAction

class MaybeDisableUiFunction(private val fragment: ConfirmDeliverySummaryFragment) : (WizardAction) -> Unit {
  override fun invoke(action: WizardAction) {
    val isFinal = action.isFinal()
    with(fragment.binding) {
      btnNext.isEnabled = isFinal.not()
      root.alpha = if (isFinal) 0.25f else 1.0f
    }
  }
}
