/*
 * Backs the inbox screen by exposing the paged conversation list, the logged-in user and two
 * loading flags as LiveData. The flags and the user are updated from bus events that the sync jobs
 * and the session post. The view model registers on the bus when it is constructed and unregisters
 * in onCleared, so the @Subscribe handlers only run during its lifetime. Deletes are started one
 * per id on the io scheduler.
 */
package lanviria.conversation.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Provider
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.backend.ApiService
import lanviria.bus.Bus
import lanviria.conversation.bus.OnSingleConversationSyncDone
import lanviria.conversation.bus.OnSyncFullConversationsJobDone
import lanviria.conversation.bus.OnSyncMessagesEnd
import lanviria.conversation.bus.OnSyncMessagesStart
import lanviria.conversation.sync.SyncFullConversationsJob
import lanviria.conversation.sync.SyncMessagesJob
import lanviria.conversation.usecase.DeleteConversationUsecase
import lanviria.conversation.usecase.GetPagedConversationsUsecase
import lanviria.models.core.User
import lanviria.extensions.isNetworkException
import lanviria.session.SessionManager
import lanviria.util.SingleLiveEvent

class InboxViewModel(private val bus: Bus,
                     apiService: Provider<ApiService>,
                     private val pagedConversationsUsecase: GetPagedConversationsUsecase,
                     private val deleteConversationUsecase: DeleteConversationUsecase
                     ) : ViewModel() {
    /**
     * Seeded synchronously from the current session's user at construction, then replaced on every
     * OnLogin event.
     */
    private val userLogged = SingleLiveEvent<User>().apply {
        value = apiService.get().session().user
    }

    /**
     * True while the full conversations sync job is running or scheduled, and set to false when
     * that job posts its done event.
     */
    private val isLoading = SingleLiveEvent<Boolean>()



    private val isUpdateMessagesLoading = SingleLiveEvent<Boolean>()

    private val compositeDisposable = CompositeDisposable()
    /**
     * onConversations builds a new paged LiveData on every call, so this mapping observes its own
     * list, separate from the one handed to callers.
     */
    private val isConversationEmpty = onConversations().map { it.isEmpty() }

    private val singleConversationSyncDone = SingleLiveEvent<String>()

    /**
     * After registration the login and sync events reach this instance, and the loading flag is
     * first set from the job's current state.
     */
    init {
        bus.register(this)
        showLoadingIfNeeded()
    }

    fun onLoading(): LiveData<Boolean> = isLoading
    fun onUpdateMessagesLoading(): LiveData<Boolean> = isUpdateMessagesLoading
    fun onConversationEmpty(): LiveData<Boolean> = isConversationEmpty
    fun onSingleConversationSyncDone() : LiveData<String> = singleConversationSyncDone

    /**
     * Pages hold 10 items, and each call creates a new LiveData, so callers should keep and reuse
     * the instance they get.
     */
    fun onConversations(): LiveData<PagedList<InboxItem>> = LivePagedListBuilder(
        pagedConversationsUsecase.get(),
        10
    )
        .build()
    fun onUserLogged(): LiveData<User> = userLogged

    private fun showLoadingIfNeeded() {
        isLoading.postValue(SyncFullConversationsJob.isRunningOrScheduled)
    }

    /**
     * This only schedules the job; progress is reported back through OnSyncMessagesStart and
     * OnSyncMessagesEnd.
     */
    fun requestNewMessages() {
        SyncMessagesJob.scheduleJob()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so userLogged.value can be assigned
     * directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: SessionManager.OnLogin) {
        val session = event.session
        userLogged.value = session.user
        showLoadingIfNeeded()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationSyncDone(event: OnSingleConversationSyncDone) {
        singleConversationSyncDone.postValue(event.conversationId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMessagesStart(event: OnSyncMessagesStart) {
        isUpdateMessagesLoading.postValue(true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncMessagesEnd(event: OnSyncMessagesEnd) {
        isUpdateMessagesLoading.postValue(false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFullConversationSyncDone(event: OnSyncFullConversationsJobDone) {
        isLoading.postValue(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Unregistering stops the bus from delivering events to a cleared view model.
        bus.unregister(this)
        compositeDisposable.clear()
    }

    /**
     * Each id gets its own independent delete, so a failure for one id does not stop the others;
     * success does nothing here, and errors are passed to isNetworkException.
     */
    fun deleteConversations(vararg conversations: String) {
        for(conversation in conversations) {
            deleteConversationUsecase.delete(conversation)
                .subscribeOn(Schedulers.io())
                .subscribe(Action {
                },
                Consumer { error ->
                    isNetworkException(error)
                })
        }
    }

    companion object
}
