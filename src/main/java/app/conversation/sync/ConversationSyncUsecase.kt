package app.conversation.sync

import app.conversation2.ConversationDao
import app.conversation2.ConversationDbo
import io.reactivex.Single

/**
 * Bundles the conversation DAO with the sync dependencies ConversationFallbackMapper uses.
 */
class ConversationSyncUsecase(val conversationsDao: ConversationDao, val syncRemoteMessagesUsecase: ConversationSyncDependencies) {

    /**
     * The stored conversation with this id; while none is stored, the conversations are synced
     * once and it is looked up again (ConversationFallbackMapper), failing with
     * NoSuchElementException if it is still missing.
     */
    fun getConversation(conversationId: String): Single<ConversationDbo> =
        conversationsDao.observeConversation(conversationId).toSingle()
            .onErrorResumeNext(ConversationFallbackMapper(this, conversationId))
}
