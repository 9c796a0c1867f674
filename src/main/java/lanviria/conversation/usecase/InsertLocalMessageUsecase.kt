/*
 * Stores messages in the local database and creates the conversation row for a user and listing
 * pair on first use. Both public entry points wrap the same private step in a callable Single.
 * They block on the inner Singles, so the whole sequence runs on the subscriber's thread.
 */
package lanviria.conversation.usecase

import io.reactivex.Single
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.data.local.ConversationsDao
import lanviria.conversation.data.local.MessageDbo
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.conversation.utils.toDbo
import lanviria.database.MessagesDao
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.logging.Logger

class InsertLocalMessageUsecase(
        private val messageDao: MessagesDao,
        private val conversationsDao: ConversationsDao,
        private val logger: Logger) {

    fun run(remoteMessage: ConversationMessage, remoteConversation: Conversation): Single<Long> {
        return Single.fromCallable {
            with(remoteConversation) {
                val conversation = getOrCreateConversation(this.remoteUser, this.listing)
                // The remote message is converted with the local conversation id, so it links to
                // the row that was found or created.
                run(remoteMessage.toDbo(conversation.id), conversation).blockingGet()
            }
        }
    }

    fun run(content: String, user: SimpleUser, listing: SimpleListing): Single<Long> {
        return Single.fromCallable {
            val conversationDbo = getOrCreateConversation(user, listing)
            val messageDbo = MessageDbo.from(content, conversationDbo)
            run(messageDbo, conversationDbo).blockingGet()
        }
    }

    private fun run(message: MessageDbo, conversation: ConversationDbo): Single<Long> {
        return Single.fromCallable {
            // The preview text is updated before the duplicate check, so it changes even when the
            // message itself is not inserted.
            conversationsDao.update(conversation.copy(lastMessage = message.content))
            // A message with a null key is always inserted, while a keyed message that is already
            // stored returns -1 instead of a row id.
            if (message.key != null && messageDao.byKey(message.key).blockingGet() != null) {
                return@fromCallable -1L
            }

            return@fromCallable messageDao.insert(message).first()
        }
    }

    private fun getOrCreateConversation(user: SimpleUser, listing: SimpleListing): ConversationDbo {
        val id = ConversationDbo.generateId(user, listing)
        // The id is derived from the user and the listing, so the same pair always resolves to the
        // same conversation row.
        return if (conversationsDao.conversation(id).blockingGet() == null) {
            val dbo = ConversationDbo.from(user, listing)
            conversationsDao.insert(dbo)
            dbo
        } else {
            conversationsDao.conversation(id).blockingGet()
        }
    }

    companion object {

    }
}
