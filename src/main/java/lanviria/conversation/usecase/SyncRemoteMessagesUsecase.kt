/*
 * Pulls remote changes into the local store, starting from the most recently inserted local
 * message. With such a message, run loads its conversation and fetches remote conversations
 * updated since that conversation's lastUpdated time, then inserts them. For each of those
 * conversations it fetches messages since the last message's createdAt, posting an
 * OnMessageReceived event and inserting each message. With no local message at all, it schedules
 * SyncFullConversationsJob instead.
 */
package lanviria.conversation.usecase

import io.reactivex.Completable
import lanviria.bus.Bus
import lanviria.conversation.bus.OnMessageReceived
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.data.local.ConversationsDao
import lanviria.conversation.data.local.MessageDbo
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.conversation.sync.SyncFullConversationsJob
import lanviria.conversation.utils.toDbo
import lanviria.database.MessagesDao
import lanviria.logging.Logger

/**
 * Get remotes and sync them locally
 */
class SyncRemoteMessagesUsecase(
    private val messageDao: MessagesDao,
    private val conversationsDao: ConversationsDao,
    private val remoteConversationsUsecase: GetRemoteConversationsUsecase,
    private val remoteMessagesUsecase: GetRemoteMessagesUsecase,
    private val logger: Logger,
    private val bus: Bus,
    private val insertLocalMessagesUsecase: InsertLocalMessageUsecase
) {

    companion object;

    /**
     * Sync locally the same conversations remotely given the last updated local one
     */
    fun run(): Completable {
        return Completable.fromAction {
            val lastMessage = messageDao.lastInserted().blockingGet()

            if (lastMessage != null) {
                // The conversation can come back null, and syncConversationsFrom then does
                // nothing.
                val localConversation: ConversationDbo? = conversationsDao.conversation(lastMessage.conversationId).blockingGet()
                syncConversationsFrom(localConversation, sinceMessage = lastMessage)

            } else if (!SyncFullConversationsJob.isRunningOrScheduled) {
                // Checking the flag first keeps a second full sync from being scheduled while one
                // is running or pending.
                SyncFullConversationsJob.scheduleJob()
            }
        }
    }

    /**
     * One sinceMessage timestamp bounds the message fetch for every conversation. For example, a
     * last message created at time 1000 passes 1000 as the cutoff to each updated conversation.
     */
    private fun syncConversationsFrom(conversation: ConversationDbo?, sinceMessage: MessageDbo) {
        if (conversation != null) {
            // Sync conversations
            val notSyncedConversations: List<Conversation> = remoteConversationsUsecase.get(
                conversation.lastUpdated.time
            ).toList().blockingGet()
            // The spread passes the mapped list as varargs, so all fetched conversations go to a
            // single insertAll call.
            conversationsDao.insertAll(
                *notSyncedConversations.map { conversation -> conversation.toDbo() }.toTypedArray()
            )

            // Sync messages for each conversation
            notSyncedConversations.forEach { remoteConversation ->
                val newUnSyncedMessages: List<ConversationMessage> = remoteMessagesUsecase.get(
                    remoteConversation.conversationKey!!,
                    sinceMessage.createdAt.time
                ).toList().blockingGet()

                logger.info(
                    "SyncRemoteMessagesUsecase", "Syncing [${newUnSyncedMessages.size}] msg " +
                        "on ${remoteConversation.conversationKey}"
                )
                // The event is posted once per message, before that message is inserted.
                newUnSyncedMessages.forEach { remoteMessage ->
                    bus.post(OnMessageReceived())
                    // Just add the new ones
                    insertLocalMessagesUsecase.run(
                        remoteMessage, remoteConversation
                    ).blockingGet()
                }
            }
        }
    }
}
