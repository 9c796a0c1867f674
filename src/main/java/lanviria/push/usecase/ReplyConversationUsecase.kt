/*
 * Sends a text reply in a stored conversation: it loads the conversation by id, then sends the
 * message to that conversation's user and listing, both inside one Completable.
 */
package lanviria.push.usecase

import io.reactivex.Completable
import lanviria.conversation.data.local.ConversationsDao
import lanviria.conversation.usecase.SendSingleMessageUsecase
import lanviria.conversation.utils.listing
import lanviria.conversation.utils.user

class ReplyConversationUsecase(private val conversationsDao: ConversationsDao,
                               private val sendSingleMessageUsecase: SendSingleMessageUsecase) {

    fun reply(conversationId: String, message: String): Completable {
        // Nothing runs until subscription, both blocking calls hold the subscriber's thread, and
        // an error from either step fails the Completable.
        return Completable.fromAction {
            val conversation = conversationsDao.conversation(conversationId).blockingGet()
            sendSingleMessageUsecase.send(conversation.user(), conversation.listing(), message).blockingGet()
        }
    }
}
