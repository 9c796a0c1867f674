/*
 * Moves every message whose status is SYNCING back to NEW for a logged-in user, on a five-minute
 * periodic schedule. Unlike the other two sync jobs, it sets no network requirement and writes no
 * log when the user is logged out.
 */
package lanviria.conversation.sync

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.backend.isTheUserLogged
import lanviria.conversation.utils.updateStatus
import lanviria.database.DBO
import lanviria.database.MessagesDao
import lanviria.jobv2.BaseJob
import lanviria.jobv2.uniqueSchedule
import lanviria.logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * SyncPendingMessagesJob reset message status
 */
class SyncPendingMessagesJob(
        private val apiService: Provider<ApiService>,
        private val messagesDao: MessagesDao,
        private val logger: Logger,
        errorReporter: ErrorReporter) : BaseJob(errorReporter) {

    public override fun run(): Job.Result {
        if (apiService.get().isTheUserLogged()) {

            val pendingMessages = messagesDao.allByStatus(DBO.Status.SYNCING)
            logger.info(TAG, "Updating [${pendingMessages.size}] pending messages")
            // Each SYNCING row is rewritten with NEW through updateStatus and saved in one batch.
            // When none are found, the log shows 0 and update receives an empty array.
            messagesDao.update(*pendingMessages.map { updateStatus(it, DBO.Status.NEW) }.toTypedArray())

        }
        return Job.Result.SUCCESS
    }

    companion object {
        private const val TAG = "SyncPendingMessagesJob"
        private const val INTERVAL = 5L


        @JvmStatic
        @Synchronized
        fun scheduleJob(): Int? {
            // No required network type is set here, so this schedule does not wait for
            // connectivity.
            return JobRequest.Builder(TAG)
                    .uniqueSchedule(TAG, 1, TimeUnit.MINUTES.toMillis(INTERVAL))

        }
    }


}
