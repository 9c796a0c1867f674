/*
 * Reports an error to the crash reporter with the fixed string "ErrorReporter" and shows nothing
 * to the user.
 */
package app.listing.edit

import analytics.CrashReporter

internal class SilentExceptionHandler(private val reporter: CrashReporter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        reporter.reportException("ErrorReporter", error)
    }
}
