package app.view.util

//Wrap with kotlin lambda
class InvokeRunnable(
    private val callback: () -> Unit
): Runnable {

    /**
     * Unlike CallbackRunnable, the callback here is never null.
     */
    override fun run() {
        callback.invoke()
    }
}
