/*
 * Copies every remote conversation and its messages into the local database for a logged-in user,
 * as a periodic background job. run checks login and then calls syncConversations. That method
 * inserts the full conversation list first, then handles conversations one at a time: it fetches
 * and stores each one's messages between a start and a done bus event. The completion event is
 * posted on both the logged-in and logged-out paths. The companion schedules the job every five
 * minutes on a connected network and reports whether one is queued or still running.
 */
package lanviria.conversation.sync

import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import lanviria.analytics.ErrorReporter
import lanviria.backend.ApiService
import lanviria.backend.isTheUserLogged
import lanviria.bus.Bus
import lanviria.conversation.bus.OnSingleConversationSyncDone
import lanviria.conversation.bus.OnSingleConversationSyncStart
import lanviria.conversation.bus.OnSyncFullConversationsJobDone
import lanviria.conversation.usecase.GetRemoteConversationsUsecase
import lanviria.conversation.usecase.GetRemoteMessagesUsecase
import lanviria.conversation.utils.generateLocalId
import lanviria.conversation.utils.toDbo
import lanviria.database.MessagesDao
import lanviria.jobv2.BaseJob
import lanviria.jobv2.uniqueSchedule
import lanviria.conversation.data.local.ConversationsDao
import lanviria.logging.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * SyncFullConversationsJob full conversation refresh.
 */
class SyncFullConversationsJob(
        private val apiService: Provider<ApiService>,
        private val remoteConversationsUsecase: GetRemoteConversationsUsecase,
        private val remoteMessagesUsecase: GetRemoteMessagesUsecase,
        private val conversationsDao: ConversationsDao,
        private val messagesDao: MessagesDao,
        private val logger: Logger,
        private val bus: Bus,
        errorReporter: ErrorReporter
) : BaseJob(errorReporter) {

    public override fun run(): Job.Result {

        if (apiService.get().isTheUserLogged()) {
            syncConversations()
        } else {
            errorReporter.log("User not logged in")
        }
        // If syncConversations throws, this event is not posted and the method does not return.
        bus.post(OnSyncFullConversationsJobDone())
        return Job.Result.SUCCESS
    }

    private fun syncConversations() {

        // Blocks the job thread until the whole remote list has arrived. All conversations are
        // inserted before the message loop below starts.
        val remoteConversations = remoteConversationsUsecase.get().toList().blockingGet()
        val localConversations = remoteConversations.map { i -> i.toDbo() }.toTypedArray()

        conversationsDao.insertAll(*localConversations)
        remoteConversations.forEach { conversation ->
            bus.post(OnSingleConversationSyncStart(conversation.generateLocalId()))
            // The !! throws for a conversation whose key is null, which ends the loop, so no later
            // conversation gets its messages or its done event.
            val futureLocalMessages = remoteMessagesUsecase.get(conversation.conversationKey!!)
                    .map { message -> message.toDbo(conversation.generateLocalId()) }
                    .toList()
                    .blockingGet()
            messagesDao.insert(*futureLocalMessages.toTypedArray())
            bus.post(OnSingleConversationSyncDone(conversation.generateLocalId()))
        }
    }

    companion object {

        private const val TAG = "SyncFullConversationsJob"
        private const val INTERVAL = 5L

        @JvmStatic
        @Synchronized
        fun scheduleJob(): Int? {
            // INTERVAL of 5 minutes becomes 300000 ms for the periodic schedule registered under
            // TAG.
            return JobRequest.Builder(TAG)
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .uniqueSchedule(TAG, 1, TimeUnit.MINUTES.toMillis(INTERVAL))
        }

        val isRunningOrScheduled : Boolean
            get() {
                val manager = JobManager.instance()
                // True while a request with this tag is still pending, or while any job with this
                // tag has not finished.
                return !manager.getAllJobRequestsForTag(TAG).isEmpty() || manager.getAllJobsForTag(TAG).any { !it.isFinished() }
            }
    }
}
