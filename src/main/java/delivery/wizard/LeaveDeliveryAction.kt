/*
 * Records the leave choice with the view model, then closes the wizard; tracking happens first.
 */
package delivery.wizard

import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.delivery.util.ErrorHandlingMode

internal class LeaveDeliveryAction(private val activity: CreateDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.trackDialogAction(ErrorHandlingMode.LEAVE)
        activity.finish()
    }
}
