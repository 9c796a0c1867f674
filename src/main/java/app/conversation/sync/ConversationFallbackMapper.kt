package app.conversation.sync

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import app.conversation2.ConversationDbo

/**
 * If we can't find the conversation in local storage
 * we perform a "sync" action and try again the same query;
 * if the conversation is still missing the error goes on downstream
 */
class ConversationFallbackMapper(
        val syncUsecase: ConversationSyncUsecase,
        val conversationId: String
) :
        Function<Throwable, Single<ConversationDbo>> {
    /**
     * Only NoSuchElementException, as raised by firstOrError on an empty result, triggers one sync
     * and one retry. A second miss goes downstream without another sync.
     */
    override fun apply(error: Throwable): Single<ConversationDbo> {
        return when (error) {
            is NoSuchElementException -> Completable.fromAction(SyncConversationsAction(syncUsecase.syncRemoteMessagesUsecase))
                    .andThen(syncUsecase.conversationsDao.observeConversation(conversationId).toSingle())
            else -> Single.error(error)
        }
    }
}
