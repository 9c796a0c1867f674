/*
 * Invoking it calls the wizard activity's setupNavigation, as a no-argument () -> Unit function.
 */
package app.delivery.submit

import lanviria.delivery.wizard.BaseDeliveryWizardActivity

class ActivityStepThreeAction(private val activity: BaseDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.setupNavigation()
    }
}
