package app.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.LoginEvent
import app.auth.Session
import ej.b1_2
import fi.Provider
import lanviria.network.ViewState
import app.settings.NotificationItem
import g1.LivePagedList
import g1.PagedList
import placeholder.Placeholder
import notifications.NotificationsDataSourceFactory
import app.util.g_2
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
    feedDependencies: FeedDependencies?,
    errorReporter: CrashReporter,
    currentSession: Provider<Session>,
    private val bus: EventBusApi
) : BaseViewModel() {

    private val pager = NotificationsDataSourceFactory(compositeDisposable, errorReporter, feedDependencies)
    val refreshing = MutableLiveData<Boolean>()
    val emptyState = MutableLiveData<Boolean>()
    val refreshStatus = MutableLiveData<ViewState>()
    val user = MutableLiveData<User?>()
    val notifications: LiveData<PagedList<NotificationItem>>

    init {
        // Paired with unregister in onCleared; without it the bus keeps a reference to this
        // ViewModel after clearing.
        bus.register(this)
        // postValue applies later on the main thread, so user.value may still be null right after
        // construction.
        user.postValue(currentSession.get().currentUser())
        // Every pager state feeds refreshStatus. The subscription goes to compositeDisposable, the
        // same container pager was given.
        pager.stateSubject.o(4)
            .subscribe(
                Consumer { refreshStatus.postValue(it) },
                Functions.e,
                Functions.c_5,
                FlowableInternalHelper.RequestMax.INSTANCE
            )
            .run {
                compositeDisposable.b(this)
            }
        val fetchDispatcher = g_2.o(l.a_2.d)
        val pagingSourceFactory = pager.asPagingSourceFactory(fetchDispatcher)
        // Throws IllegalStateException with this message if pager yields no factory.
        checkNotNull(pagingSourceFactory) {
            "LivePagedList cannot be built without a PagingSourceFactory or DataSource.Factory"
        }
        // Within this class, emptyState changes only through the boundary callback passed here.
        notifications = LivePagedList(
            b1_2.a,
            null,
            PagedList.Config(
                30,
                30,
                false,
                90,
                Int.MAX_VALUE
            ),
            EmptyBoundaryCallback(emptyState),
            pagingSourceFactory,
            g_2.o(l.a_2.c),
            fetchDispatcher
        )
    }

    fun invalidateNotifications() {
        // Does nothing while there is no data source yet.
        pager.dataSource?.invalidate()
    }

    override fun onCleared() {
        bus.unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginLogout(loginEvent: LoginEvent) {
        // A null session sets the user to null, which UserObserver turns into no adapter.
        user.postValue(loginEvent.session?.currentUser())
        invalidateNotifications()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNotificationReceived(notification: Placeholder) {
        invalidateNotifications()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeliveriesAndConversationsSynced(event: NoopEventSink) {
        invalidateNotifications()
    }
}
