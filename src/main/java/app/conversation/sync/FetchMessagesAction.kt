/*
 * Downloads a conversation's messages from the server and stores each one locally, blocking the
 * calling thread throughout. It first reads the time of the newest local message. It then requests
 * messages from that point, page by page, through PaginationMapper and MessagesFetcher, and
 * flattens the pages with MessagesResultsMapper. Each message goes to InsertMessageCallable, which
 * also updates the conversation's last message content.
 */
package app.conversation.sync

import keys.UserKey
import io.reactivex.Single
import io.reactivex.functions.Action
import app.conversation2.ConversationDbo
import app.conversation2.MessageDbo
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.database.SyncStatus
import lanviria.network.PaginationMapper

class FetchMessagesAction(
        private val repository: MessagesRepository,
        private val conversation: ConversationDbo,
        private val forceLoad: Boolean) : Action {

    override fun run() {
        // A conversation saved by SendMessageUseCase has a null key until it is synced, so there
        // is nothing to fetch yet.
        if (conversation.key.isNullOrBlank()) return
        val remoteKey = UserKey<Conversation>(conversation.key!!)

        val conversationId = conversation.id
        // -1 marks that no local message exists yet
        val lastKey: Long? = repository.messagesDao
                .observeLatestInConversation(conversationId)
                .map(LastUpdatedTimeMapper())
                .toSingle(-1L)
                .blockingGet()
                .takeIf { it != -1L }

        // Without local messages nothing is fetched unless forceLoad is set. In that case the
        // request is made with a null lastKey.
        if (lastKey != null || forceLoad) {
            // Both flatMaps run with delayErrors false and unbounded concurrency. All pages are
            // collected by toList before any insert, so one failing page throws from blockingGet
            // and no message is stored.
            repository.remoteMessagesUsecase.let { source ->
                source.remoteService.getConversationMessages(remoteKey.name(), lastKey, 20)
                        .toObservable()
                        .flatMap(PaginationMapper<ConversationMessage, ConversationMessage>(MessagesFetcher(source)), false, Integer.MAX_VALUE)
                        .flatMap(MessagesResultsMapper, false, Integer.MAX_VALUE)
                        .toList()
                        .blockingGet() as List<ConversationMessage>?
            }.orEmpty().forEach { remoteMessage ->
                val messageDbo = MessageDbo(remoteMessage.key?.name(),
                        SyncStatus.SYNCED, remoteMessage.message, remoteMessage.createdAt, remoteMessage.sent,
                        remoteMessage.conversationKey?.name(),
                        conversationId,
                        readAt = remoteMessage.readAt)
                // Each insert rewrites the conversation with this message's content. After the
                // loop, the conversation holds the content of the last message in list order.
                repository.insertLocalMessageUsecase.let { useCase ->
                    Single.fromCallable(InsertMessageCallable(useCase, conversation, messageDbo))
                            .blockingGet()
                }
            }
        }
    }
}
