/*
 * Records the LEAVE choice on the activity's view model, then finishes the wizard activity.
 */
package app.confirmdelivery

import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.delivery.util.ErrorHandlingMode

class LeaveDeliveryAction(private val activity: ConfirmDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.trackDialogAction(ErrorHandlingMode.LEAVE)
        activity.finish()
    }
}
