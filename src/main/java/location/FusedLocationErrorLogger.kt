package location

import io.reactivex.functions.Consumer

object FusedLocationErrorLogger : Consumer<Throwable> {
    /**
     * Logs class name and message via toString(); the stack trace is dropped.
     */
    override fun accept(error: Throwable) {
        gx.a_2.c.f(error.toString())
    }
}
