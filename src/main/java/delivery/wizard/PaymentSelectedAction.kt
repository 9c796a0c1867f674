package delivery.wizard

/**
 * Pays with the payment just selected; a successful payment goes on to create the delivery.
 */
internal class PaymentSelectedAction(private val viewModel: CreateDeliveryWizardViewModel) {
    suspend operator fun invoke() {
        viewModel.submitPayment()
    }
}
