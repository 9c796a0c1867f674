/*
 * Sends any throwable to the crash reporter under a fixed tag and does not rethrow it.
 */
package mr

import analytics.CrashReporter

class SilentExceptionHandlerFunction(private val crashReporter: CrashReporter) : (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    crashReporter.reportException("ErrorReporter", e)
  }
}
