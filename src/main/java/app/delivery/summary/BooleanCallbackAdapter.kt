/*
 * Forwards each connectivity listener result unchanged to a Boolean callback.
 */
package app.delivery.summary

import connectivity.ConnectivityObserver

class BooleanCallbackAdapter(
    private val callback: (Boolean) -> Unit,
    private val kind: Int
) : ConnectivityObserver.Listener {
    override fun onResult(value: Boolean) {
        callback(value)
    }
}
