package app.conversation.sync

import app.conversation2.ConversationDao
import app.conversation2.ConversationDbo
import io.reactivex.Single

/**
 * Bundles the conversation DAO with the sync dependencies ConversationFallbackMapper uses.
 */
class ConversationSyncUsecase(val conversationsDao: ConversationDao, val syncRemoteMessagesUsecase: ConversationSyncDependencies) {

    /**
     * The stored conversation with this id; fails with NoSuchElementException while none is
     * stored.
     */
    fun getConversation(conversationId: String): Single<ConversationDbo> =
        conversationsDao.getConversations().firstOrError().map { conversations ->
            conversations.first { it.id == conversationId }
        }
}
