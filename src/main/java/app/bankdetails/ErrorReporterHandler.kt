/*
 * Throwable consumer that forwards each error to a CrashReporter under the "ErrorReporter" tag.
 */
package app.bankdetails

import analytics.CrashReporter

open class ErrorReporterHandler(val reporter: CrashReporter)
    : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        reporter.reportException("ErrorReporter", e)
    }

}
