/*
 * Pushes one locally stored message to the backend and rewrites the local rows to match what the
 * backend returns. send marks the message SYNCING, loads its conversation, and posts the content
 * with that conversation's user key and listing id. It then announces the sent message on the bus
 * and swaps the message's key and conversation id for the remote ones, keeping its local row id.
 * Last, it stores the remote conversation key on the local conversation. Every step blocks inside
 * one Completable, so nothing runs until it is subscribed.
 */
package lanviria.conversation.usecase

import io.reactivex.Completable
import lanviria.backend.LanviriaRemoteService
import lanviria.bus.Bus
import lanviria.conversation.bus.OnMessageSent
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.data.local.ConversationsDao
import lanviria.conversation.data.local.MessageDbo
import lanviria.conversation.data.remote.MessageRequest
import lanviria.conversation.utils.listing
import lanviria.conversation.utils.updateStatus
import lanviria.conversation.utils.user
import lanviria.database.DBO
import lanviria.database.MessagesDao
import lanviria.logging.Logger

class PostRemoteMessageUsecase(
    private val remoteService: LanviriaRemoteService,
    private val messageDao: MessagesDao,
    private val conversationsDao: ConversationsDao,
    private val logger: Logger,
    private val bus: Bus
) {

    companion object;

    /**
     * Send a local message through the remote api and store the synced result locally
     */
    fun send(localMessage: MessageDbo): Completable {
        return Completable.fromAction {
            // Marking SYNCING first moves the message out of the NEW set that
            // SyncLocalMessagesUsecase reads while the request is in flight.
            messageDao.update(updateStatus(localMessage, DBO.Status.SYNCING))
            // blockingGet waits for the conversation lookup on the subscribing thread.
            val dbo: ConversationDbo = conversationsDao.conversation(localMessage.conversationId).blockingGet()

            val remoteMessageRequest = try {
                remoteService.sendMessage(
                    message = MessageRequest(
                        content = localMessage.content,
                        user = dbo.user().key.name(),
                        listing = dbo.listing().id.name()
                    )
                ).blockingGet()
            } catch (e: Throwable) {
                // A failed request puts the message back to NEW so a later sync run picks it up
                // again.
                messageDao.update(updateStatus(localMessage, DBO.Status.NEW))
                // Rethrowing makes the returned Completable fail, which stops the caller's loop.
                throw e
            }
            // The response must carry both key and conversationKey, since the steps below apply !!
            // to them and a null throws.
            bus.post(OnMessageSent(remoteMessageRequest))

            // Locally sending this message changes the old key with the remote one
            messageDao.update(
                localMessage.copy(
                    key = remoteMessageRequest.key!!.name(),
                    sync = DBO.Status.SYNCED,
                    conversationId = remoteMessageRequest.conversationKey!!.name()
                ).also { it.id = localMessage.id })

            // Store the remote conversation key on the local conversation
            conversationsDao.update(dbo.copy(
                key = remoteMessageRequest.conversationKey!!.name(),
                sync = DBO.Status.SYNCED
            ))
        }
    }
}
