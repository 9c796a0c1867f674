/*
 * Streams the messages of one remote conversation, optionally starting from a given value. It
 * requests the first page by the conversation's name and flattens every fetched page into
 * individual messages.
 */
package lanviria.conversation.usecase

import io.reactivex.Observable
import io.reactivex.Single
import lanviria.backend.PaginationUtils
import lanviria.backend.LanviriaRemoteService
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.models.Key
import lanviria.models.Results

class GetRemoteMessagesUsecase(private val remoteService: LanviriaRemoteService) {

    fun get(key: Key<Conversation>, from: Long? = null): Observable<ConversationMessage> {
        return PaginationUtils.paginatedRequestOf(remoteService.messages(key.name(), from)) {
            // When the continuation is null, an empty page is substituted for a network call.
            it?.let { remoteService.messages(it) } ?: Single.just(Results(emptyArray(), null))
        }.flatMap { r ->
            Observable.fromIterable(r.results.toList())
        }
    }
}
