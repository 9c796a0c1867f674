/*
 * Reads one locally stored conversation by its id and hands the DAO's Maybe straight back to the
 * caller.
 */
package lanviria.conversation.usecase

import io.reactivex.Maybe
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.data.local.ConversationsDao

class GetConversationUsecase(private val conversationsDao: ConversationsDao) {

    fun get(id: String): Maybe<ConversationDbo> {
        return conversationsDao.conversation(id)
    }
}
