/*
 * Logs the error text at info level; LocationErrorHandler attaches it to the last-location Single.
 */
package location

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object LastLocationErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.i(error.toString())
    }
}
