/*
 * Holds the profile screen's state in two state flows, uiState and online, which the helper
 * classes write into. Creating the view model registers it on the event bus and launches the first
 * user fetch plus image-loading observation. Any UserEvent triggers a refetch. Account deletion
 * runs on an Rx io thread and reports back on the main thread.
 */
package app.profile2

import androidx.lifecycle.viewModelScope
import app.account.DeleteAccountAction
import app.account.DeleteAccountDependencies
import app.auth.Session
import base.BaseViewModel
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.config.remote.RemoteConfiguration
import app.events.EventBusApi
import app.events.UserEvent
import app.presence.UserPresenceManager
import user.state.UserState
import app.sync2.WorkObserver
import app.profile.UserRepository
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class ProfileViewModel(
    private val currentSession: Provider<Session>,
    val repository: UserRepository,
    val presenceManager: UserPresenceManager,
    val backgroundObserver: WorkObserver,
    private val deleteAccountUsecase: DeleteAccountDependencies,
    val remoteConfiguration: RemoteConfiguration,
    private val bus: EventBusApi,
    val userKey: String
) : BaseViewModel() {
    val online = MutableStateFlow<Boolean?>(null)
    val uiState = MutableStateFlow<UserState?>(null)
    /**
     * Null until a Success state is present. After that it is true when the shown user's key name
     * equals the session user's, and false if the session has no user.
     */
    val isCurrentUser: Boolean?
        get() = (uiState.value as? UserState.Success)?.let {
            it.user.key.name() == currentSession.get().user?.key?.name()
        }

    interface ProfileComponent {
        fun create(userKey: String): ProfileViewModel
    }

    init {
        // Registering here pairs with unregistering in onCleared, so the bus holds this instance
        // only for the view model's lifetime.
        bus.register(this)
        viewModelScope.launch {
            FetchUserCoroutine(this@ProfileViewModel, userKey).invoke()
        }
        viewModelScope.launch {
            ObserveImagesLoadingChanges(this@ProfileViewModel).invoke()
        }
    }

    fun deleteAccount() {
        DeleteStartAction(this).invoke()
        compositeDisposable.add(
            Completable.fromAction(DeleteAccountAction(deleteAccountUsecase))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ uiState.value = UserState.Idle }, DeleteErrorHandler(this)::invoke)
        )
    }

    override fun onCleared() {
        super.onCleared()
        bus.unregister(this)
    }

    @Subscribe
    fun onUserUpdated(userUpdated: UserEvent) {
        // Each event starts a new fetch, which emits Refreshing again before the result.
        viewModelScope.launch {
            FetchUserCoroutine(this@ProfileViewModel, userKey).invoke()
        }
    }
}
