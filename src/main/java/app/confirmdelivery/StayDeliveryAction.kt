/*
 * Records the STAY choice on the activity's view model and, unlike LeaveDeliveryAction, leaves the
 * activity open.
 */
package app.confirmdelivery

import lanviria.delivery.confirm.view.ConfirmDeliveryWizardActivity
import lanviria.delivery.util.ErrorHandlingMode

class StayDeliveryAction(private val activity: ConfirmDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.trackDialogAction(ErrorHandlingMode.STAY)
    }
}
