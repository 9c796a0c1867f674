/*
 * Copies each Timber log line to the crash reporter, prefixed with its tag in brackets.
 * ERROR-priority lines are also reported as exceptions.
 */
package app.logging

import analytics.CrashReporter
import android.util.Log
import timber.log.Timber

class CrashReportingTree(private val errorReporter: CrashReporter) : Timber.Tree() {

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    // Tag "Net" gives "[Net] msg", while a null tag gives an empty prefix, so the text becomes "
    // msg" with a leading space.
    val tagValue = tag?.let { "[$it]" }.orEmpty()
    errorReporter.log("$tagValue $message")
    if (priority == Log.ERROR) {
      // An error logged without a throwable gets a RuntimeException built from the same text.
      val throwable = t ?: RuntimeException("$tagValue $message")
      errorReporter.reportException("$tagValue $message", throwable)
    }
  }
}
