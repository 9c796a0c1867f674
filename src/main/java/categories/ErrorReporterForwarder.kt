/*
 * Sends an Rx stream error to the crash reporter under the fixed tag "ErrorReporter".
 */
package categories

import analytics.CrashReporter

class ErrorReporterForwarder(private val crashReporter: CrashReporter) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable): Unit {
        crashReporter.reportException("ErrorReporter", throwable)
    }
}
