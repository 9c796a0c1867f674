package app.sync3

import app.conversation2.ConversationDbo
import app.mapper.toSimpleListing
import app.mapper.toSimpleUser
import io.reactivex.functions.Action

class SendConversationMessage(
    val deps: ConversationDependencies,
    val conversationId: String,
    val text: String,
) : Action {
    override fun run() {
        val conversationString = deps.conversationsDao.observeConversation(conversationId).b()
        val conversation = conversationString as ConversationDbo?
        val otherUser = conversation!!.toSimpleUser()
        val listing = conversation.toSimpleListing()
        deps.sendSingleMessageUsecase.sendMessage(otherUser, listing, text).e()
    }
}
