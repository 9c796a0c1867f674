/*
 * Logs the given throwable at error level through Timber and changes no state.
 */
package app.listing

import timber.log.Timber

class RecognitionErrorHandler(private val viewModel: ListingViewModel) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        Timber.e(e)
    }

}
