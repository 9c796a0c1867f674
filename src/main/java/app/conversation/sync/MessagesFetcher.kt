/*
 * Loads the next page of a conversation's messages from a pagination link, for PaginationMapper in
 * FetchMessagesAction.
 */
package app.conversation.sync

import io.reactivex.Single
import java.net.URI
import lanviria.conversation.data.remote.ConversationMessage
import paging.Page as Results

internal class MessagesFetcher(private val remoteSource: MessagesRemoteSource) :
        (URI?) -> Single<Results<ConversationMessage>> {

    override fun invoke(next: URI?): Single<Results<ConversationMessage>> {
        // A null link yields an empty page with a null next link, so paging stops.
        return if (next != null) remoteSource.remoteService.getNextConversationMessages(next)
        else Single.just(Results(arrayOf(), null, 0L))
    }
}
