/*
 * Runs a remote sync on the view model's deliveriesRepository and does nothing further with the
 * outcome.
 */
package ms

class SubmitDeliveryCoroutine(
    private val viewModel: TrackDeliveryViewModel
) {
    suspend operator fun invoke() {
        viewModel.deliveriesRepository.syncRemote()
    }
}
