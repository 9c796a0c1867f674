/*
 * Function-typed error handler that forwards each throwable to the crash reporter under the
 * "ErrorReporter" tag.
 */
package app.conversation

import analytics.CrashReporter

@Suppress("TooGenericExceptionCaught")
class SilentExceptionHandler(
    private val reporter: CrashReporter
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        reporter.reportException("ErrorReporter", e)
    }
}
