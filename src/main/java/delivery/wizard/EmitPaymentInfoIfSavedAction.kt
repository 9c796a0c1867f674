/*
 * Restores a saved payment input: fetches it from the saved delivery info source and posts it to
 * selectedPayment only when it is non-null and the payment gateway matches it.
 */
package delivery.wizard

import app.payment.input.PaymentMethodInput

class EmitPaymentInfoIfSavedAction(
    private val viewModel: CreateDeliveryWizardViewModel
) {

    suspend operator fun invoke() {

        val currentPaymentInfo: PaymentMethodInput? = viewModel.savedDeliveryInfoRepository.paymentInputSource.fetchPaymentInput()

        if (viewModel.paymentGateway.matchesGateway(currentPaymentInfo) && currentPaymentInfo != null) {
            viewModel.selectedPayment.postValue(currentPaymentInfo)
        }
    }
}
