/*
 * Sends one chat message synchronously: it loads the stored conversation, maps it to the other
 * user and listing, and waits for the messaging use case to complete.
 */
package app.sync3

import app.conversation2.ConversationDbo
import app.mapper.ListingMappers
import io.reactivex.functions.Action

class SendConversationMessage(
    val deps: ConversationDependencies,
    val conversationId: String,
    val text: String,
) : Action {
    override fun run() {
        val conversationString = deps.conversationsDao.observeConversation(conversationId).blockingGet()
        // A null conversation throws at the !! below, and a value of another type fails this cast.
        val conversation = conversationString as ConversationDbo?
        val otherUser = ListingMappers.toSimpleUser(conversation!!)
        val listing = ListingMappers.toSimpleListing(conversation)
        deps.sendSingleMessageUsecase.sendMessage(otherUser, listing, text).blockingAwait()
    }
}
