/*
 * Invoking it calls setupObservers on the wrapped wizard activity, as a () -> Unit.
 */
package app.delivery.submit

import lanviria.delivery.wizard.BaseDeliveryWizardActivity

class ActivityStepTwoAction(private val activity: BaseDeliveryWizardActivity) : () -> Unit {
    override fun invoke() {
        activity.setupObservers()
    }
}
