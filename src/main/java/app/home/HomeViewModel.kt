/*
 * Holds the home screen's state: top categories and the featured priority item as LiveData, and a
 * remotely configured banner as a StateFlow. Construction registers the model with the event bus,
 * starts the category stream and launches a delayed banner lookup. Clearing it unregisters from
 * the bus. Priority info is reloaded on demand and whenever a NoopEventSink event arrives on the
 * main thread. Rx subscriptions are added to compositeDisposable from BaseViewModel.
 */
package app.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.category.CategoryItem
import app.categories.SortedCategoriesSource
import app.config.remote.RemoteConfiguration
import app.featured.Featured
import app.events.EventBusApi
import app.noop.NoopEventSink
import app.priority.PriorityItem
import base.BaseViewModel
import javax.inject.Provider
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lanviria.priority.PriorityInfoUsecase
import lanviria.priority.PriorityItemLoader

class HomeViewModel(
    private val priorityInfoUsecase: Provider<PriorityInfoUsecase>,
    private val getTopCategoriesUsecase: Provider<SortedCategoriesSource>,
    private val bus: EventBusApi,
    val analytics: AnalyticsTracker,
    private val remoteConfiguration: Provider<RemoteConfiguration>
) : BaseViewModel() {

    val categories = MutableLiveData<List<CategoryItem>?>()
    val featuredItem = MutableLiveData<PriorityItem>()
    private val bannerState = MutableStateFlow<Featured?>(null)
    val banner: StateFlow<Featured?> = bannerState.asStateFlow()

    /**
     * Resolved from the provider once, on the first loadPriorityInfo call, and reused after that.
     */
    private val priorityInfo by lazy { priorityInfoUsecase.get() }

    init {
        bus.register(this)

        loadCategories()

        viewModelScope.launch { requestFeaturedItems() }
    }

    fun dismissPriorityItem(priorityItem: PriorityItem) {
        // Stores only the item's hashCode under one fixed key, so each dismissal overwrites the
        // previous one.
        priorityInfoUsecase.get().getPreferences().edit()
            .putInt("key_dismissed_priority_item", priorityItem.hashCode()).apply()
    }

    fun loadCategories() {
        getTopCategoriesUsecase.get().observeSortedCategories()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { categories.postValue(it) },
                {
                    Logger2.logError(it, "Get categories")
                    // Posting null on failure lets observers tell an error apart from an empty
                    // list.
                    categories.postValue(null)
                }
            ).addTo(compositeDisposable)
    }

    fun loadPriorityInfo() {
        // The PriorityItemLoader built from the priority info serves as the Callable. Its result
        // is posted to featuredItem, and errors go to the logging handler.
        io.reactivex.Single.fromCallable(priorityInfo.let(::PriorityItemLoader))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(featuredItem::postValue, EmptyErrorHandler.instance).addTo(compositeDisposable)
    }

    private suspend fun requestFeaturedItems() {
        // Waits two seconds before reading the remote config. A null featured value leaves the
        // banner null and logs no event.
        delay(2000)
        remoteConfiguration.get().featured()?.let {
            analytics.trackers.forEach { tracker -> tracker.logEvent("on_banner_shown") }
            bannerState.value = it
        }
    }

    override fun onCleared() {
        // Pairs with the register call in init, so the bus stops delivering events to a cleared
        // model.
        bus.unregister(this)
        super.onCleared()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeliveriesAndConversationsSynced(event: NoopEventSink) = loadPriorityInfo()

    /**
     * A shared error consumer, so a failed priority load is logged rather than left without an
     * error handler.
     */
    private class EmptyErrorHandler : io.reactivex.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger2.logException(t)
        }

        companion object {
            val instance = EmptyErrorHandler()
        }
    }
}
