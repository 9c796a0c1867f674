package app.delivery.picker

/**
 * Clears the saved delivery position and the saved phone number.
 */
class RemovePhoneAndAddressLambda(
    private val viewModel: BrazilDeliveryPositionPickerViewModel
) : suspend () -> Unit {
    override suspend fun invoke(): Unit {
        with(viewModel) {
            // Clears only the stored data; the view model's positionState is left unchanged.
            savedDeliveryInfoRepository.positionSource.clearPositions()
            savedDeliveryInfoRepository.phoneSource.clearPhone()
        }
    }
}
