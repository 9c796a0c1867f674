/*
 * Loads the next page of remote conversations from a pagination link.
 */
package app.conversation.sync

import paging.Page as Results
import io.reactivex.Single
import java.net.URI
import lanviria.conversation.data.remote.Conversation as RemoteConversation

class ConversationsFetcher(private val remoteSource: ConversationsRemoteSource) :
        (URI?) -> Single<Results<RemoteConversation>> {

    override fun invoke(next: URI?): Single<Results<RemoteConversation>> {
        // With no link it returns an empty page whose next link is null, so paging stops without a
        // network call.
        return if (next != null) remoteSource.remoteService.getNextConversations(next)
        else Single.just(Results(arrayOf(), null, 0L))
    }
}
