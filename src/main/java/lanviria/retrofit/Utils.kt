/*
 * Extension helpers for Rx and errors: a network-error check that delegates to ExceptionUtils, and
 * blocking reads of Single and Maybe that return null instead of throwing.
 */
package lanviria.retrofit

import io.reactivex.Maybe
import io.reactivex.Single
import lanviria.util.ExceptionUtils

fun Throwable.isNetworkException(): Boolean {
    return ExceptionUtils.isNetworkException(this)
}

/**
 * Blocks the caller until the Single succeeds or fails.
 */
fun <T: Any> Single<T>.blockingGetOrNull(): T? {
    return try {
        this.blockingGet()
    } catch (e: Exception) {
        null
    }
}

/**
 * An empty source or any Exception from it gives null.
 */
fun <T: Any> Maybe<T>.blockingGetOrNull(): T? {
    return try {
        this.blockingGet()
    } catch (e: Exception) {
        null
    }
}
