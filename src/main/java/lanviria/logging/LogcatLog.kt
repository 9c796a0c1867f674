/*
 * Sends job-library and app log calls to Android logcat under one fixed tag, putting the caller's
 * tag in front of each message.
 */
package lanviria.logging

import android.util.Log as AndroidLog
import com.evernote.android.job.util.JobLogger

class LogcatLog : JobLogger, Log {

    fun warn(tag: String, message: String) {
        AndroidLog.w(TAG, "$tag : $message")
    }

    fun debug(tag: String, message: String) {
        AndroidLog.d(TAG, "$tag : $message")
    }

    override fun error(tag: String, message: String?, t: Throwable?) {
        // The Throwable is added through its string form, so logcat gets no stack trace.
        AndroidLog.e(TAG, "$tag : $message t: $t")
    }

    override fun info(tag: String, message: String) {
        AndroidLog.i(TAG, "$tag : $message")
    }

    /**
     * ASSERT is logged at debug level, and VERBOSE or any unknown priority is dropped.
     */
    override fun log(priority: Int, jobTag: String, message: String, t: Throwable?) {
        when (priority) {
            AndroidLog.INFO -> info(jobTag, message)
            AndroidLog.DEBUG -> debug(jobTag, message)
            AndroidLog.ERROR -> error(jobTag, message, t)
            AndroidLog.ASSERT -> debug(jobTag, message)
            AndroidLog.WARN -> warn(jobTag, message)
            else -> {
            }
        }
    }

    companion object {

        private const val TAG = "LogcatLog"
    }
}
