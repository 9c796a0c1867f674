package location

import io.reactivex.functions.Consumer

internal object SingleLocationErrorLogger : Consumer<Throwable> {
    /**
     * Logs class name and message via toString(); the stack trace is dropped.
     */
    override fun accept(error: Throwable) {
        gx.a_2.c.f(error.toString())
    }
}
