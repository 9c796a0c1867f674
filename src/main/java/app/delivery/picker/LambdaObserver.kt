package app.delivery.picker

import androidx.lifecycle.Observer

/**
 * Forwards each changed value unchanged, including null, to the callback.
 */
class LambdaObserver(private val callback: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
