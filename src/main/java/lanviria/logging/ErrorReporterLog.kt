package lanviria.logging

import lanviria.analytics.ErrorReporter

/**
 * Writes each entry as a line of the error reporter's log, so that it goes with the next report;
 * reporting the throwable itself is left to the caller.
 */
class ErrorReporterLog(private val reporter: ErrorReporter) : Log {

    override fun error(tag: String, message: String?, t: Throwable?) {
        reporter.log("E/$tag : $message t: $t")
    }

    override fun info(tag: String, message: String) {
        reporter.log("I/$tag : $message")
    }

    fun warn(tag: String, message: String) {
        reporter.log("W/$tag : $message")
    }

    fun debug(tag: String, message: String) {
        reporter.log("D/$tag : $message")
    }
}
