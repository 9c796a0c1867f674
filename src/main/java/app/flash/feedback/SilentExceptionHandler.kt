/*
 * Throwable handler that passes each throwable to CrashReporter under the fixed tag
 * "ErrorReporter".
 */
package app.flash.feedback

import analytics.CrashReporter

internal class SilentExceptionHandler(private val errorReporter: CrashReporter) :
    (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        errorReporter.reportException("ErrorReporter", throwable)
    }
}
