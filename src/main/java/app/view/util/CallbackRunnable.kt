/*
 * Runnable wrapper around an optional lambda; a null callback makes run do nothing.
 */
package app.view.util

class CallbackRunnable(private val callback: (() -> Unit)? ): Runnable {

    override fun run() {
        callback?.invoke()
    }

}
