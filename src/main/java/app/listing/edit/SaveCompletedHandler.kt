package app.listing.edit

/**
 * Completion callback for saving the draft: tells the screen that the listing was saved.
 */
class SaveCompletedHandler(private val viewModel: EditListingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.saveEvent.postValue(Unit)
    }
}
