/*
 * Reports each throwable to the crash reporter with a fixed tag.
 */
package app.conversation

import analytics.CrashReporter

internal class SilentExceptionReporter(private val reporter: CrashReporter) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        reporter.reportException("ErrorReporter", throwable)
    }
}
