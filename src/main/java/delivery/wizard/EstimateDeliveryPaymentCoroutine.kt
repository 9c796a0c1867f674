/*
 * Passes a finished estimate's estimation to the prepare call of the currently selected payment
 * gateway, reached through the result handler's view model.
 */
package delivery.wizard

import delivery.create.PrepareDeliveryUsecase.DeliveryPreparation

class EstimateDeliveryPaymentCoroutine(
    private val parentHandler: EstimateDeliveryResultHandler,
    private val estimateResult: DeliveryPreparation
) {

    suspend operator fun invoke() {
        parentHandler.viewModel.paymentGateway.selectedGateway.prepare(estimateResult.estimation)
    }
}
