/*
 * Exposes the paged conversation list to the UI and reloads it when remote configuration arrives.
 * The list source is chosen by a config flag on the first access to pagedConversations and stays
 * fixed for the life of the view model. The view model registers on the event bus at construction
 * and unregisters in onCleared. A ConfigFetchedEvent invalidates the current data source so paging
 * loads again. deleteConversations posts deliveryActiveEvent.
 */
package app.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Config
import androidx.paging.PagedList
import androidx.paging.toLiveData
import androidx.work.WorkManager
import base.BaseViewModel
import app.config.remote.ConfigFetchedEvent
import app.config.remote.RemoteConfiguration
import app.conversation.sync.ConversationDboToItemMapper
import app.conversation.sync.ConversationItemMapper
import app.conversation.sync.ConversationsRepository
import app.events.EventBusApi
import analytics.CrashReporter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.conversation.usecase.DeleteConversationUsecase

class ConversationsViewModel(
    conversationsRepository: ConversationsRepository,
    private val bus: EventBusApi,
    val deleteConversationUsecase: DeleteConversationUsecase,
    val errorReporter: CrashReporter,
    val remoteConfiguration: RemoteConfiguration,
    val workManager: WorkManager
) : BaseViewModel() {

    val pagedConversations: LiveData<PagedList<ConversationsItem>> by lazy {
        val pagingConfig = Config(
            pageSize = 10
        )

        // Items come from getPagedItems when isDeliveryLoggiEnabled is true, and from
        // getConversationsPaging otherwise. Both sources are mapped into ConversationsItem.
        val list = if (conversationsRepository.config.isDeliveryLoggiEnabled()) {
            conversationsRepository.conversationsDao.getPagedItems().map(ConversationItemMapper)
        } else {
            conversationsRepository.conversationsDao.getConversationsPaging().map(ConversationDboToItemMapper)
        }

        list.toLiveData(config = pagingConfig)
    }

    val deliveryActiveEvent = MutableLiveData<Unit>()

    init {
        bus.register(this)
    }

    override fun onCleared() {
        super.onCleared()
        bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteConfigFetched(@Suppress("UNUSED_PARAMETER") onConfigFetched: ConfigFetchedEvent) {
        // Before the list has loaded, value is null and nothing is invalidated.
        pagedConversations.value?.dataSource?.invalidate()
    }
}
