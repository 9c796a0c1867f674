package delivery.wizard

/**
 * Once the delivery is created the listing is bought, so it leaves the cart.
 */
internal class ResetDeliveryBlock(private val viewModel: CreateDeliveryWizardViewModel) {
    suspend operator fun invoke() {
        viewModel.removeFromCart()
    }
}
