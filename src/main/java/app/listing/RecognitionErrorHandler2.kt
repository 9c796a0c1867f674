/*
 * Error callback that passes each throwable to Logger2.logError.
 */
package app.listing

import logging.Logger2

class RecognitionErrorHandler2(val viewModel: ListingViewModel) : (Throwable) -> Unit  {

     override fun invoke(throwable: Throwable) {
        Logger2.logError(throwable)
    }
}
