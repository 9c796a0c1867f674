/*
 * Keeps the paged list of nearby listings and its load state for the home screen, and rebuilds
 * both whenever a new search query is posted. A location-ready bus event calls
 * requestNearbyListings, which posts a query built from the cached coordinates.
 * onNearbyListingLiveData turns each query into a new datasource factory and pages it. It also
 * posts that factory so onNearbyListingsStateChangeLiveData can follow the same source's state.
 * The state stream stays empty until the paged-list LiveData is observed and a query arrives.
 */
package lanviria.ui.home.nearby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.reactivex.disposables.CompositeDisposable
import lanviria.analytics.ErrorReporter
import lanviria.backend.SearchQuery
import lanviria.bus.OnLocationReady
import lanviria.bus.RxBus
import lanviria.database.FavoritesRepository
import lanviria.location.CachedLocation
import lanviria.models.core.User
import lanviria.session.SessionManager
import lanviria.ui.listing.ListingInfoProvider
import lanviria.usecases.SearchListingsUsecase
import lanviria.util.SingleLiveEvent
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class NearbyListingsViewModel(private val cachedLocation: CachedLocation,
                              private val errorReporter: ErrorReporter,
                              private val favoritesRepository: FavoritesRepository,
                              private val searchListingsUsecase: SearchListingsUsecase,
                              bus: RxBus) : ViewModel() {

    private companion object {
        /**
         * Pages of 30 listings, without placeholders, so the list only holds loaded items.
         */
        private val pagedListConfig = PagedList.Config.Builder()
                .setPageSize(30)
                .setEnablePlaceholders(false)
                .build()
    }

    /**
     * Passed to every datasource factory and cleared in onCleared, so each factory's requests end
     * with this ViewModel.
     */
    private val disposables = CompositeDisposable()

    private val subscriptions = CompositeSubscription()

    private val searchQueryLiveData = MutableLiveData<SearchQuery>()

    private val nearbySourceFactoryLiveData = MutableLiveData<NearbyListingsDatasourceFactory>()

    private val onLoginChangedLiveData = SingleLiveEvent<User>()

    init {

        // Both bus streams are observed on the main thread: logins forward the session user, and
        // location readiness starts a fresh nearby search.
        subscriptions.addAll(
                bus.get(SessionManager.OnLogin::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { it.session.user }
                        .subscribe(onLoginChangedLiveData::postValue),
                bus.get(OnLocationReady::class.java)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { requestNearbyListings() })
    }

    fun onLoginChangedLiveData(): LiveData<User> = onLoginChangedLiveData

    /**
     * Follows the latest factory, then its latest source, then that source's state, so a new query
     * switches to the new source's state.
     */
    fun onNearbyListingsStateChangeLiveData(): LiveData<NearbyRequestState> = nearbySourceFactoryLiveData.switchMap {
        it.nearbySourceLiveData.switchMap {
            it.onNearbyListingsStateLiveData
        }
    }

    /**
     * switchMap runs only while this LiveData has an active observer; each query builds a fresh
     * factory and pagination restarts.
     */
    fun onNearbyListingLiveData(): LiveData<PagedList<ListingInfoProvider>> = searchQueryLiveData.switchMap {

        NearbyListingsDatasourceFactory(disposables, it, errorReporter, searchListingsUsecase)
                .let {

                    // Posted rather than set, so the state chain picks up this factory on a later
                    // main-thread pass.
                    nearbySourceFactoryLiveData.postValue(it)

                    LivePagedListBuilder(it, pagedListConfig).build()
                }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        subscriptions.clear()
    }

    fun requestNearbyListings() {
        // The query uses the last cached coordinates and no distance limit.
        searchQueryLiveData.postValue(SearchQuery().positionWithoutMaxDistance(cachedLocation.coordinates))
    }
}
