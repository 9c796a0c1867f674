package app.conversation.sync

import app.conversation2.ConversationDbo
import io.reactivex.functions.Action

internal class MarkConversationReadAction(
        internal val conversationUsecase: ConversationSyncUseCase,
        val conversation: ConversationDbo) : Action {

    override fun run() {
        //only mark as read if not already read
        if (!conversation.read) {
            // Conversations without a server key stay unread. blockingGet throws on failure, so
            // the local flag changes only after the server call succeeds.
            conversation.key?.let {
                conversationUsecase.remoteService.updateConversation(it).blockingGet()
                // Mutates the ConversationDbo passed in, so callers holding it see read = true.
                conversation.read = true
                conversationUsecase.conversationsDao.insertAll(conversation)
            }
        }
    }
}
