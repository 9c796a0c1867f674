/*
 * Builds a paged source of conversation items for one conversation. It reads that conversation's
 * messages from the local database and converts each page using the logged-in user.
 */
package lanviria.conversation.usecase

import androidx.paging.DataSource
import javax.inject.Provider
import lanviria.backend.ApiService
import lanviria.backend.isTheUserLogged
import lanviria.backend.loggedUser
import lanviria.conversation.data.local.ConversationDbo
import lanviria.conversation.view.ConversationItem
import lanviria.database.MessagesDao

class GetConversationItemDataSource(
        private val messageDao: MessagesDao,
        private val apiService: Provider<ApiService>
) {

    fun get(conversation: ConversationDbo): DataSource.Factory<Int, ConversationItem> {
        // check throws IllegalStateException when nobody is logged in, which also guards the !!
        // below.
        check(apiService.get().isTheUserLogged())

        val datasource = messageDao.inConversationAsDatasource(conversation.id)
        val user = apiService.get().loggedUser()!!
        return datasource.mapByPage {
            ConversationItem.toConversationList(it, conversation, user)
        }
    }
}
