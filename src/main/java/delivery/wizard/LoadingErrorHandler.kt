/*
 * Error callback that clears the wizard's loading flag and then logs the throwable through
 * Logger2.
 */
package delivery.wizard

import logging.Logger2
import lanviria.delivery.create.view.CreateDeliveryWizardActivity

class LoadingErrorHandler(val activity: CreateDeliveryWizardActivity) : (Throwable) -> Unit {
    public override fun invoke(e: Throwable) {
        activity.viewModel.setLoading(false)
        Logger2.error(e)
    }
}
