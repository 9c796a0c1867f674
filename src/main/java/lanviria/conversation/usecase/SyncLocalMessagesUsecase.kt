/*
 * Sends every message whose status is NEW, one at a time in list order, by blocking on
 * PostRemoteMessageUsecase for each.
 */
package lanviria.conversation.usecase

import io.reactivex.Completable
import lanviria.conversation.data.local.MessageDbo
import lanviria.database.DBO
import lanviria.database.MessagesDao
import lanviria.logging.Logger

/**
 * Sync locals to remotes
 */
class SyncLocalMessagesUsecase(
    private val postRemoteMessageUsecase: PostRemoteMessageUsecase,
    private val messagesDao: MessagesDao,
    private val logger: Logger
) {
    companion object;

    /**
     * Get unSynced messages and send them through the remote api
     */
    fun run(): Completable {
        return Completable.fromAction {
            val notSyncedMessages: List<MessageDbo> = messagesDao.allByStatus(DBO.Status.NEW)
            logger.info("SyncLocalMessagesUsecase", "Syncing ${notSyncedMessages.size} local messages")
            // Because each send blocks, the first failure ends the loop and the action. The failed
            // message and all later ones stay NEW for the next run.
            notSyncedMessages.forEach { localMessage ->
                postRemoteMessageUsecase.send(localMessage).blockingAwait()
            }
        }
    }
}
