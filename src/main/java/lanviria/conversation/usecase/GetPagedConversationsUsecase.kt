/*
 * Provides the paged inbox list by turning each stored conversation into an inbox item and tagging
 * every item in a page with the sync job's state.
 */
package lanviria.conversation.usecase

import androidx.paging.DataSource
import lanviria.conversation.data.local.ConversationsDao
import lanviria.conversation.sync.SyncFullConversationsJob
import lanviria.conversation.utils.toInboxItem
import lanviria.conversation.view.InboxItem

class GetPagedConversationsUsecase(
    private val conversationsDao: ConversationsDao
) {

    fun get(): DataSource.Factory<Int, InboxItem> {
        return conversationsDao.allAsDataSource()
            .map { it.toInboxItem() }
            .mapByPage { itemsPageList ->
                itemsPageList.map {
                    // The flag is read when a page is mapped, so pages that are already loaded
                    // keep their old value until they are reloaded.
                    it.apply { isLoading = SyncFullConversationsJob.isRunningOrScheduled }
                }
            }
    }
}
