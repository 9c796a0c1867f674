/*
 * View model for the favorites screen. It exposes a lazily built paged LiveData of favorites,
 * sends messages through lazily injected messaging use cases and announces each conversation on
 * messageFlow. It also listens on the event bus for logins to reload the list. It registers with
 * the bus at creation and unregisters when cleared.
 */
package favorites.ui

import dagger.Lazy
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.toLiveData
import app.auth.LoginEvent
import app.conversation.sync.MessagingUsecases
import app.events.EventBusApi
import favorites2.FavoriteItemMapper
import favorites2.FavoritesDependencies
import favorites2.FavoritesRepository
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import logging.Logger
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.conversation.data.remote.Conversation
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import base.BaseViewModel

class FavoritesViewModel(
    dependencies: FavoritesDependencies,
    val repository: FavoritesRepository,
    val sendSingleMessageUsecase: Lazy<MessagingUsecases>,
    private val bus: EventBusApi
) : BaseViewModel() {

    /**
     * Built on first access, in pages of 10, from favorites not marked as deleted. Each row is
     * mapped through FavoriteItemMapper.
     */
    val favoritesPagedList by lazy {
        dependencies.favoritesDao.favoritesNotMarkedAsDeletedDataSource()
            .map(FavoriteItemMapper(dependencies))
            .toLiveData(
                config = Config(pageSize = 10)
            )
    }

    /**
     * Holds no value; each send emits once to current collectors, including repeat sends to one
     * conversation.
     */
    val messageFlow = MutableSharedFlow<String?>()

    init {
        bus.register(this)
    }

    // Sends the message and then emits the local id of the conversation it belongs to
    fun sendMessage(user: SimpleUser, listing: SimpleListing, message: String) {
        viewModelScope.launch {
            try {
                // The use case is created on the first send. await suspends until the send and
                // sync finish. Any failure is logged and nothing is emitted.
                sendSingleMessageUsecase.get()
                    .sendAndSync(user, listing, message)
                    .observeOn(Schedulers.io())
                    .await()
                // With no replay or buffer, emit suspends until current collectors take the id and
                // is dropped if none are collecting.
                messageFlow.emit(Conversation.generateLocalId(user.key.name(), listing.id.name()))
            } catch (e: Throwable) {
                Logger.error(e)
            }
        }
    }

    override fun onCleared() {
        bus.unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        // Invalidating the data source makes the paging library load a fresh list for the new
        // user. If no list is loaded yet, nothing happens.
        favoritesPagedList.value?.dataSource?.invalidate()
    }
}
