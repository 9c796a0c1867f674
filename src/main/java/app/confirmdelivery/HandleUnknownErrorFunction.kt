package app.confirmdelivery

class HandleUnknownErrorFunction(private val viewModel: ConfirmDeliveryViewModel) :
    (Throwable) -> Unit {
    /**
     * Forwards every error unchanged to the view model's handleError.
     */
    override fun invoke(error: Throwable) {
        viewModel.handleError(error)
    }
}
