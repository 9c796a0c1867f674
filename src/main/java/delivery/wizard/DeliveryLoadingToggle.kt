/*
 * Function adapter that passes a loading flag straight to the wizard view model's setLoading.
 */
package delivery.wizard

import lanviria.delivery.create.view.CreateDeliveryWizardActivity

class DeliveryLoadingToggle(val activity: CreateDeliveryWizardActivity) : (Boolean) -> Unit {
    public override fun invoke(isLoading: Boolean) {
        activity.viewModel.setLoading(isLoading)
    }
}
