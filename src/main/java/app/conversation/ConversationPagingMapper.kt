/*
 * Builds the message list for one conversation as live paged data. Messages are paged from the
 * message DAO by conversation id, and each page is mapped to conversation items for the logged-in
 * user. The result is LiveData that reports reaching the end of loaded data to the view model's
 * message listener.
 */
package app.conversation

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData

import app.conversation.sync.MessagesToItemsMapper
import app.conversation2.ConversationDbo
import app.conversation2.MessageDbo
import app.session.isUserLogged

/**
 * Maps a [ConversationDbo] to a [LivePagedList] of [MessageDbo]
 */
@Suppress("FunctionNaming")
class ConversationPagingMapper(
    private val viewModel: ConversationViewModel
) : Function<ConversationDbo, LiveData<PagedList<ConversationItem>>> {

    override fun apply(conversation: ConversationDbo) = with(viewModel.conversationSyncUsecase) {
        // Fails with IllegalStateException when no user is logged in, so the checkNotNull on the
        // session user below should only fail if the session has no user object.
        check(currentSession.get().isUserLogged())

        // Pages hold 20 items and the next page is requested within 20 items of an edge. The first
        // load asks for 60 items, which is three pages. Placeholders keep the list at its full
        // size before rows load.
        messageDao.pagedByQuery(conversation.id)
            .mapByPage(MessagesToItemsMapper(conversation, checkNotNull(currentSession.get().user)))
            .toLiveData(
                config = Config(
                    pageSize = 20,
                    prefetchDistance = 20,
                    enablePlaceholders = true,
                    initialLoadSizeHint = 60
                ),
                boundaryCallback = viewModel.messageListener
            )
    }
}
