/*
 * Records the stay choice with the view model and leaves the wizard activity open.
 */
package delivery.wizard

import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.delivery.util.ErrorHandlingMode

internal class StayDeliveryAction(private val activity: CreateDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.trackDialogAction(ErrorHandlingMode.STAY)
    }
}
