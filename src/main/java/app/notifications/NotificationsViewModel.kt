/*
 * Holds the notification list and screen state for the notifications fragment. A data source
 * factory supplies pages through LivePagedListBuilder, and its load state is relayed into
 * refreshStatus. A boundary callback feeds emptyState. The view model registers on the event bus
 * so that login, logout, new-notification and sync events invalidate the current data source,
 * which makes the paged list reload. That registration is undone in onCleared.
 */
package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.LoginEvent
import app.auth.Session
import javax.inject.Provider
import lanviria.network.ViewState
import app.settings.NotificationItem
import androidx.paging.LivePagedListBuilder
import androidx.arch.core.executor.ArchTaskExecutor
import io.reactivex.BackpressureStrategy
import androidx.paging.PagedList
import placeholder.Placeholder
import notifications.NotificationsDataSourceFactory
import io.reactivex.functions.Consumer
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import app.feed.FeedDependencies
import base.BaseViewModel
import app.events.EventBusApi
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.backend.model.User
import app.view.util.EmptyBoundaryCallback
import analytics.CrashReporter
import app.noop.NoopEventSink

class NotificationsViewModel(
    feedDependencies: FeedDependencies,
    errorReporter: CrashReporter,
    currentSession: Provider<Session>,
    private val bus: EventBusApi
) : BaseViewModel() {

    private val pager = NotificationsDataSourceFactory(compositeDisposable, errorReporter, feedDependencies)
    val refreshing = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val refreshStatus = MutableLiveData<ViewState>()
    /**
     * Null while no user is known; the observers use it to choose the placeholder message and
     * whether an adapter exists.
     */
    val user = MutableLiveData<User?>()
    val notifications: LiveData<PagedList<NotificationItem>>

    init {
        bus.register(this)
        // postValue delivers on the main thread later, so user has no value right after
        // construction.
        user.postValue(currentSession.get().currentUser())
        // LATEST keeps only the newest state if the subscriber falls behind, and ON_ERROR_MISSING
        // sends a stream error to RxJava's global error handler.
        pager.stateSubject.toFlowable(BackpressureStrategy.LATEST)
            .subscribe(
                Consumer { refreshStatus.postValue(it) },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
                FlowableInternalHelper.RequestMax.INSTANCE
            )
            .run {
                compositeDisposable.add(this)
            }
        // Pages of 30, 90 first, no placeholders; fetched on the io executor.
        notifications = LivePagedListBuilder(
            pager,
            PagedList.Config.Builder()
                .setPageSize(30)
                .setPrefetchDistance(30)
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(90)
                .setMaxSize(Int.MAX_VALUE)
                .build()
        )
            .setBoundaryCallback(EmptyBoundaryCallback(emptyState))
            .setFetchExecutor(ArchTaskExecutor.getIOThreadExecutor())
            .build()
    }

    /**
     * Invalidating the current source makes the paged list build a new one and reload from the
     * start; with no source yet this does nothing.
     */
    fun invalidateNotifications() {
        pager.dataSource?.invalidate()
    }

    override fun onCleared() {
        // Unregistering stops the bus from delivering events to, or holding, a cleared view model.
        bus.unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginLogout(loginEvent: LoginEvent) {
        // A null session posts a null user, and in either case the list reloads for the new
        // account state.
        user.postValue(loginEvent.session?.currentUser())
        invalidateNotifications()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationReceived(notification: Placeholder) {
        // The event's content is not read; any such event reloads the list.
        invalidateNotifications()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeliveriesAndConversationsSynced(event: NoopEventSink) {
        invalidateNotifications()
    }
}
