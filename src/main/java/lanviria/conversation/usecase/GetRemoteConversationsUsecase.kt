/*
 * Streams remote conversations, optionally from a given value on. It follows pagination and
 * flattens each page of results into single conversation emissions.
 */
package lanviria.conversation.usecase

import io.reactivex.Observable
import io.reactivex.Single
import lanviria.backend.PaginationUtils
import lanviria.backend.LanviriaRemoteService
import lanviria.conversation.data.remote.Conversation
import lanviria.models.Results

class GetRemoteConversationsUsecase(private val remoteService: LanviriaRemoteService) {

    fun get(from: Long? = null): Observable<Conversation> {
        return PaginationUtils.paginatedRequestOf(remoteService.conversations(since = from)) {
            // A null continuation produces an empty Results whose second field is null, instead of
            // a network call.
            it?.let { remoteService.conversations(it) } ?: Single.just(Results(emptyArray(), null))
        }.flatMap { r ->
            Observable.fromIterable(r.results.toList())
        }
    }
}
