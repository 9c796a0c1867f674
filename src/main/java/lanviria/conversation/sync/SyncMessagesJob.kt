/*
 * Runs the remote and then the local message sync use cases for a logged-in user, with a start
 * event posted before them and an end event after them on the bus. Both calls block, so the local
 * sync begins only after the remote one completes. The companion schedules the job every five
 * minutes on a connected network.
 */
package lanviria.conversation.sync

import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.backend.isTheUserLogged
import lanviria.bus.Bus
import lanviria.conversation.bus.OnSyncMessagesEnd
import lanviria.conversation.bus.OnSyncMessagesStart
import lanviria.conversation.usecase.SyncLocalMessagesUsecase
import lanviria.conversation.usecase.SyncRemoteMessagesUsecase
import lanviria.jobv2.BaseJob
import lanviria.jobv2.uniqueSchedule
import java.util.concurrent.TimeUnit
import javax.inject.Provider

class SyncMessagesJob(
        private val bus: Bus,
        private val apiService: Provider<ApiService>,
        private val syncRemoteMessagesUsecase: SyncRemoteMessagesUsecase,
        private val syncLocalMessagesUsecase: SyncLocalMessagesUsecase,
        errorReporter: ErrorReporter) : BaseJob(errorReporter) {

    public override fun run(): Job.Result {

        if (apiService.get().isTheUserLogged()) {

            bus.post(OnSyncMessagesStart())

            // If the remote sync fails, the local sync and the end event below are skipped.
            syncRemoteMessagesUsecase.run().blockingAwait()
            syncLocalMessagesUsecase.run().blockingAwait()

            bus.post(OnSyncMessagesEnd())
        } else {
            errorReporter.log("User not logged in")
        }
        // SUCCESS is returned on the logged-out path too, after only an error log.
        return Job.Result.SUCCESS
    }

    companion object {
        private const val TAG = "SyncMessagesJob"
        private const val INTERVAL = 5L

        @JvmStatic
        @Synchronized
        fun scheduleJob(): Int? {
            return JobRequest.Builder(TAG)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .uniqueSchedule(TAG, 1, TimeUnit.MINUTES.toMillis(INTERVAL))
        }
    }
}
