/*
 * Passes any throwable to the crash reporter under the fixed tag "ErrorReporter" and does not
 * rethrow it.
 */
package app.listing

import analytics.CrashReporter

class SilentExceptionFunction2(private val reporter: CrashReporter) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        reporter.reportException("ErrorReporter", e)
    }

}
