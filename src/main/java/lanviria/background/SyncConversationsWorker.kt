/*
 * Syncs conversation data in the background. enqueue schedules a unique, network-constrained
 * one-time job that carries a SyncType name. doWork reads that name back and runs local sending,
 * remote conversation sync, delivery sync, or all three. Work is skipped when no user is logged
 * in. NoopErrorSink is posted to the event bus before the work and NoopEventSink after success.
 * Network exceptions yield a retry; any other throwable is logged and ends the job as failed.
 */
package lanviria.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.auth.Session
import app.sync2.WorkConstraints
import app.conversation.sync.ConversationSyncDependencies
import app.conversation.sync.PendingMessagesSender
import app.conversation.sync.SendNewMessagesAction
import app.conversation.sync.SyncConversationsAction
import app.events.EventBusApi
import logging.Logger2
import app.noop.NoopErrorSink
import app.noop.NoopEventSink
import app.worker.MapWorkerFactory
import delivery.data.DeliveryRepository
import io.reactivex.Completable
import javax.inject.Provider
import lanviria.app.LanviriaApp
import lanviria.extensions.isNetworkException

class SyncConversationsWorker(
    private val currentSession: Provider<Session>,
    private val syncRemoteMessagesUsecase: ConversationSyncDependencies,
    private val syncLocalMessagesUsecase: PendingMessagesSender,
    private val deliveryRepository: DeliveryRepository,
    private val bus: EventBusApi,
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Parsed on first access inside doWork's try. A missing extra makes requireNotNull throw, and
     * an unknown name makes valueOf throw IllegalArgumentException, so both are caught there.
     */
    private val syncType by lazy {
        val extra = inputData.getString(EXTRA_SYNC_TYPE)
        val type = requireNotNull(extra)
        SyncType.valueOf(type)
    }

    override suspend fun doWork(): Result {
        // Returning Success ends the job without a retry while logged out.
        if (!currentSession.get().isUserLogged()) {
            Logger2.root.warn("User is not logged in")
            return Result.Success()
        }

        return try {
            bus.post(NoopErrorSink())

            when (syncType) {
                SyncType.REMOTE -> Completable.fromAction(SyncConversationsAction(syncRemoteMessagesUsecase)).blockingAwait()
                SyncType.LOCAL -> Completable.fromAction(SendNewMessagesAction(syncLocalMessagesUsecase)).blockingAwait()
                SyncType.DELIVERY -> deliveryRepository.syncRemote()
                // Pending local messages are sent before remote conversations are fetched, and
                // then delivery data is synced. A failure in one step skips all the later steps.
                SyncType.FULL -> {
                    Completable.fromAction(SendNewMessagesAction(syncLocalMessagesUsecase)).blockingAwait()
                    Completable.fromAction(SyncConversationsAction(syncRemoteMessagesUsecase)).blockingAwait()
                    deliveryRepository.syncRemote()
                }
            }

            bus.post(NoopEventSink())
            Result.Success()
        } catch (e: Throwable) {
            // network failures are retried later
            when {
                e.isNetworkException() -> Result.Retry()
                else -> {
                    Logger2.error(e)
                    Result.Failure()
                }
            }
        }
    }

    companion object {
        const val EXTRA_SYNC_TYPE = "EXTRA_SYNC_TYPE"
        const val WORKER_NAME = "SyncConversationsWorker"

        @JvmStatic
        fun enqueue(syncType: SyncType): Operation {
            val syncFullData = workDataOf(EXTRA_SYNC_TYPE to syncType.name)
            return LanviriaApp.component
                .workManager
                .enqueueUniqueWork(
                    WORKER_NAME,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequestBuilder<SyncConversationsWorker>()
                        .setInputData(syncFullData)
                        .setConstraints(WorkConstraints.NETWORK_TYPE_FULL)
                        .addTag(SyncConversationsWorker::class.java.simpleName)
                        .addTag("Full-sync")
                        .build()
                )
        }
    }

    interface ConversationsWorkerMarker : MapWorkerFactory.WorkerCreator

    enum class SyncType { REMOTE, LOCAL, DELIVERY, FULL }
}
