/*
 * Forwards each value an Observer receives to a wrapped function.
 */
package app.delivery.picker

import androidx.lifecycle.Observer

class LambdaObserver<T>(private val callback: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        callback(value)
    }
}
