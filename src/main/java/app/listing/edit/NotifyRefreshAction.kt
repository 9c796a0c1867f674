/*
 * Callback that posts `Unit` to the view model's `errorEvent`.
 */
package app.listing.edit

class NotifyRefreshAction(private val viewModel: EditListingViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.errorEvent.postValue(Unit)
    }
}
