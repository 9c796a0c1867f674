/*
 * Error callback that sends any throwable to the crash reporter under the tag ErrorReporter.
 */
package app.debug

import analytics.CrashReporter

class ClearDataErrorHandler(private val crashReporter: CrashReporter) : (Throwable) -> Unit {

  override fun invoke(throwable: Throwable) {
    crashReporter.reportException("ErrorReporter", throwable)
  }
}
