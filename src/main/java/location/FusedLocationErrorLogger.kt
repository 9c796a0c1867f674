/*
 * Logs the error text at info level; in LocationProvider it runs after the fused step.
 */
package location

import io.reactivex.functions.Consumer
import timber.log.Timber

object FusedLocationErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.i(error.toString())
    }
}
