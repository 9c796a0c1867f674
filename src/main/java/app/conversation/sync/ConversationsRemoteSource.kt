package app.conversation.sync

import io.reactivex.Observable
import lanviria.conversation.data.remote.Conversation
import lanviria.network.LanviriaApi
import lanviria.network.PaginationMapper

/**
 * Wraps the API so conversation fetchers receive it through the constructor.
 */
class ConversationsRemoteSource(internal val remoteService: LanviriaApi) {

    /**
     * Every conversation updated after since (all of them when null), following each page's next
     * link, 20 per request.
     */
    operator fun invoke(since: Long?): Observable<Conversation> =
        remoteService.getConversations(0, since, 20)
            .toObservable()
            .flatMap(PaginationMapper<Conversation, Conversation>(remoteService::getNextConversations))
            .flatMap { page -> Observable.fromArray(*page.results) }
}
