/*
 * Error callback that forwards each throwable to the crash reporter with the label
 * "ErrorReporter", without rethrowing.
 */
package app.listing

import analytics.CrashReporter

class SilentExceptionHandler (val reporter: CrashReporter) :  (Throwable) -> Unit  {

    override fun invoke(throwable: Throwable) {
        reporter.reportException("ErrorReporter", throwable)
    }
}
