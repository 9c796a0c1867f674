package app.conversation.sync

import app.mapper.toSimpleListing
import app.mapper.toSimpleUser
import io.reactivex.functions.Action
import app.conversation2.MessageDbo
import lanviria.conversation.data.remote.MessageRequest
import lanviria.database.SyncStatus

/**
 * Posts a stored message to the server and records the returned keys on the message and its
 * conversation.
 */
internal class SendMessageAction(
        private val dependencies: ConversationDependencies,
        private val messageDbo: MessageDbo
) : Action {

    override fun run() {
        //change status to syncing
        val messageDao = dependencies.messageDao

        // The id is not a copy() parameter, so it is set again to point at the same row.
        val syncingMessageDbo = messageDbo.copy(status = SyncStatus.SYNCING).apply {
            id = messageDbo.id
        }

        messageDao.update(syncingMessageDbo)

        val conversationId = messageDbo.conversationId
        val conversation = dependencies.conversationsDao.observeConversation(conversationId).blockingGet()

        // The recipient and listing come from the stored conversation, not from the message.
        // A failed send puts the message back as it was, so that the next send of new messages
        // retries it.
        val message = dependencies.remoteService.startConversation(MessageRequest(messageDbo.content,
                conversation.toSimpleUser().key.name(),
                conversation.toSimpleListing().id.name())).doOnError { messageDao.update(messageDbo) }.blockingGet()
        dependencies.analytics.providers.forEach {
            it.logEvent("message_insert", mapOf("object_id" to message.key?.name(), "conversation_id" to message.conversationKey?.name()))
        }

        // Throws if the response has no message key or no conversation key.
        val syncedMessageDbo = messageDbo.copy(key = message.key!!.name(), status = SyncStatus.SYNCED,
                createdAt = message.createdAt, conversationKey = message.conversationKey!!.name()).apply {
            id = messageDbo.id
        }
        messageDao.update(syncedMessageDbo)

        // The conversation takes the server key, which FetchMessagesAction and
        // MarkConversationReadAction require.
        val conversationDbo = conversation.copy(key = message.conversationKey!!.name(),
                status = SyncStatus.SYNCED)
        dependencies.conversationsDao.insertAll(conversationDbo)
    }
}
