/*
 * Exposes the current user and a paged LiveData of delivery items. The items are read from the
 * delivery DAO's paging source and mapped through ToListDeliveryItemMapper. The view model
 * registers on the event bus when it is built and unregisters in onCleared. Login events replace
 * the user, and remote-config events invalidate the current data source so the list reloads.
 */
package deliveries.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.LoginEvent
import app.auth.Session
import app.config.remote.ConfigFetchedEvent
import app.delivery2.DeliveryDaoHolder
import app.delivery2.ToListDeliveryItemMapper
import analytics.CrashReporter
import delivery.data.DeliveryRepository
import delivery.list.ListDeliveryItem
import javax.inject.Provider
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import base.BaseViewModel
import app.events.EventBusApi
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.backend.model.User

class DeliveriesViewModel(
    val currentSession: Provider<Session>,
    errorReporter: CrashReporter,
    private val eventBus: EventBusApi,
    deliveryRepository: DeliveryRepository,
    deliveryDaoHolder: DeliveryDaoHolder,
) : BaseViewModel() {

    val user: MutableLiveData<User?> = MutableLiveData()
    private val listings: MutableLiveData<User> = MutableLiveData()

    /**
     * Built once per view model with a page size of 10. Observers get a new PagedList each time
     * the source is invalidated.
     */
    val deliveries: LiveData<PagedList<ListDeliveryItem>> = LivePagedListBuilder(
        deliveryDaoHolder.deliveries
            .pagingSource()
            .map(ToListDeliveryItemMapper),
        10
    ).build()

    init {
        eventBus.register(this)

        // postValue can be called from any thread, and observers see the value only after the main
        // thread handles it.
        user.postValue(currentSession.get().user)
    }

    override fun onCleared() {
        eventBus.unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(loginEvent: LoginEvent) {
        // A login event with no session sets the user to null.
        user.value = loginEvent.session?.user
    }

    // Calling this will invalidate the PagedList's data source,
    // forcing a refresh.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoteConfigFetched(onConfigFetched: ConfigFetchedEvent) {
        // Does nothing if no PagedList has been delivered yet.
        deliveries.value?.dataSource?.invalidate()
    }
}
