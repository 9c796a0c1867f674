/*
 * Runs the prepare-delivery usecase for the view model's listing, the address converted to a
 * position, and the chosen payment method. It resolves prepareDeliveryLazy on first use.
 */
package delivery.wizard

import app.payment.input.PaymentMethod
import delivery.data.AddressPhone
import lanviria.backend.model.toPosition

class EstimateDeliveryCoroutine(
    private val viewModel: CreateDeliveryWizardViewModel,
    private val deliveryInfo: AddressPhone,
    private val paymentMethod: PaymentMethod,
) {

    suspend operator fun invoke() = viewModel.prepareDeliveryLazy.value
        .run(
            viewModel.listing,
            deliveryInfo.toPosition(),
            paymentMethod
        )
}
