/*
 * Wraps a CrashReporter as an error callback that reports each throwable under the "ErrorReporter"
 * tag without rethrowing it.
 */
package lanviria.push.notification

import analytics.CrashReporter

class SilentExceptionReporter(private val reporter: CrashReporter): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        reporter.reportException("ErrorReporter", error)
    }
}
