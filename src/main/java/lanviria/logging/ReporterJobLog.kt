/*
 * Sends job-library log calls to ErrorReporterLog and also reports errors that carry a throwable
 * to ErrorReporter as silent exceptions.
 */
package lanviria.logging

import android.util.Log as AndroidLog
import com.evernote.android.job.util.JobLogger
import com.google.common.base.Strings
import lanviria.analytics.ErrorReporter

class ReporterJobLog(
    private val reporterLog: ErrorReporterLog,
    private val errorReporter: ErrorReporter
) : JobLogger, Log {

    /**
     * The job tag is moved into the message text, and this class's TAG is used as the tag.
     */
    override fun log(priority: Int, jobTag: String, message: String, t: Throwable?) {
        val newMessage = "$jobTag $message"
        when (priority) {
            AndroidLog.INFO -> info(TAG, newMessage)
            AndroidLog.DEBUG -> debug(TAG, newMessage)
            AndroidLog.ERROR -> error(TAG, newMessage, t)
            AndroidLog.ASSERT -> debug(TAG, newMessage)
            AndroidLog.WARN -> warn(TAG, newMessage)
            else -> {
            }
        }
    }

    override fun error(tag: String, message: String?, t: Throwable?) {
        // The report text is the tag alone when the message is null or empty; otherwise it is, for
        // example, "ReporterJobLog : sync failed ".
        if (t != null) {
            errorReporter.handleSilentException(
                if (Strings.isNullOrEmpty(message)) tag else "$tag : $message ",
                t
            )
        }
        // Every error reaches reporterLog, whether or not it had a throwable.
        reporterLog.error(tag, message, t)
    }

    override fun info(tag: String, message: String) {
        reporterLog.info(tag, message)
    }

    fun warn(tag: String, message: String) {
        reporterLog.warn(tag, message)
    }

    fun debug(tag: String, message: String) {
        reporterLog.debug(tag, message)
    }

    companion object {

        private const val TAG = "ReporterJobLog"
    }
}
