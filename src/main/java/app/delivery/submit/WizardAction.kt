/*
 * Closed set of delivery wizard actions and events. `isFinal` is true for `Loading`, `Done` and
 * any `DeliveryKeyEvent`. It is false for `Back`, `Next`, `Cancel` and `ErrorEvent`.
 */
package app.delivery.submit

import lanviria.delivery.data.remote.DeliveryRequestResult

sealed class WizardAction {

    /**
     * @return `true` if this action is a final action
     */
    fun isFinal() = when (this) {
            Loading, Done, is DeliveryKeyEvent -> true
            else -> false
        }

    object Back : WizardAction()
    object Next : WizardAction()
    object Cancel : WizardAction()
    object Loading : WizardAction()

    class DeliveryKeyEvent(val deliveryKey: String) : WizardAction()
    class ErrorEvent(val error: DeliveryRequestResult.DeliveryRequestError?) : WizardAction()

    object Done : WizardAction()
}
