/*
 * Invoking it calls setupListeners on the wrapped wizard activity, as a () -> Unit.
 */
package app.delivery.submit

import lanviria.delivery.wizard.BaseDeliveryWizardActivity

class ActivityStepOneAction(private val activity: BaseDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.setupListeners()
    }
}
