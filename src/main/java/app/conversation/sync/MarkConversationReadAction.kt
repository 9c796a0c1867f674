package app.conversation.sync

import app.conversation2.ConversationDbo
import io.reactivex.functions.Action

internal class MarkConversationReadAction(
        internal val conversationUsecase: ConversationSyncUseCase,
        val conversation: ConversationDbo) : Action {

    override fun run() {
        //only mark as read if not already read
        if (!conversation.isRead) {
            // Conversations without a server key stay unread. blockingGet throws on failure, so
            // the local flag changes only after the server call succeeds.
            conversation.key?.let {
                conversationUsecase.remoteService.updateConversation(it).blockingGet()
                // Mutates the ConversationDbo passed in, so callers holding it see isRead = true.
                conversation.isRead = true
                conversationUsecase.conversationsDao.insertAll(conversation)
            }
        }
    }
}
