/*
 * Handles a failed listing load. It clears loading, posts `deletedEvent` for network exceptions
 * and reports any other error.
 */
package app.listing.edit

import lanviria.extensions.isNetworkException

class GetListingErrorHandler(private val viewModel: EditListingViewModel) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.loading.postValue(false)
        if (error.isNetworkException)
            viewModel.deletedEvent.postValue(Unit)
        else
            viewModel.errorReporter.reportException("ErrorReporter", error)
    }
}
