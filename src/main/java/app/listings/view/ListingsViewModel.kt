package app.listings.view

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.listing.post.ListingFilterDataSourceFactory
import app.listing.post.RestoreListingUsecase
import app.sync2.SyncScheduler
import app.view.util.LiveEvent
import base.BaseViewModel
import androidx.paging.DataSource
import androidx.paging.PagedList
import androidx.work.WorkManager
import dagger.Lazy
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import lanviria.listing.data.ListingRepository
import lanviria.listing.usecase.ListingFilter
import user.listing.model.UserListingItem
import java.util.concurrent.TimeUnit

/**
 * Both use cases are fetched with get() only when first needed, through the lazy fields below.
 */
class ListingsViewModel constructor(
  private val restoreListingUsecase: Lazy<RestoreListingUsecase>,
  val localPagedListingsUsecase: Lazy<ListingFilterDataSourceFactory>,
  val syncScheduler: SyncScheduler,
  val workManager: WorkManager,
  val listingRepository: ListingRepository,
  val analytics: AnalyticsTracker
) : BaseViewModel() {

    val refreshSubject: LiveEvent<Unit> = LiveEvent()

    /**
     * Events
     */
    val deliveryInProgressEvent = MutableLiveData<Unit>()
    val restoreErrorEvent = MutableLiveData<Unit>()
    /**
     * Created once on first access; search() pushes queries into it and init subscribes to it.
     */
    val searchSubjectLazy = lazy { PublishSubject.create<String>() }

    var filter: ListingFilter = ListingFilter.ALL

    /**
     * Config for the paging library.
     */
    val pagingConfigLazy = lazy {
        PagedList.Config.Builder().setPageSize(5).setPrefetchDistance(5).setEnablePlaceholders(false)
            .setInitialLoadSizeHint(15).setMaxSize(Int.MAX_VALUE).build()
    }

    /**
     * Usecase for the paging library.
     */
    private val localPagedListingsUsecaseLazy = lazy { localPagedListingsUsecase.get() }

    val restoreListingUsecaseLazy = lazy { restoreListingUsecase.get() }

    /**
     * Listings list.
     */
    val listings = MutableLiveData<DataSource.Factory<Int, UserListingItem>>()

    /**
     * The paged list of the current data source, rebuilt whenever listings gets a new source.
     */
    val pagedListings: LiveData<PagedList<UserListingItem>> =
        Transformations.switchMap(listings, PagedListMapper(this))

    init {

        // An unfiltered source is posted before any query, so the list has content right away.
        listings.postValue(getLocalPagedListingsUsecase().dataSourceFor(filter))

        // Search queries are debounced for 300 ms, then each one is mapped to a new data source for the listings.
        // Example: typing "a" then "ab" within 300 ms sends only "ab" to the mapper, once 300 ms
        // pass with no new input. Each debounced query is mapped to a new data source, which
        // replaces listings via setValue.
        val disposable = searchSubjectLazy.value.toFlowable(BackpressureStrategy.LATEST)
            .debounce(300L, TimeUnit.MILLISECONDS)
            .switchMap(SearchQueryMapper<String, Flowable<DataSource.Factory<Int, UserListingItem>>>(this))
            .subscribe(listings::setValue)
        // Added to compositeDisposable so the subscription can be disposed along with the view
        // model.
        compositeDisposable.add(disposable)
    }

    /**
     * A non-null query goes through the debounce; null skips it and posts an unfiltered source at
     * once.
     */
    fun search(query: String?) {
        if (query != null) {
            searchSubjectLazy.value.onNext(query)
        } else {
            listings.postValue(getLocalPagedListingsUsecase().dataSourceFor(ListingFilter.ALL))
        }
    }

    fun republishListing(listing: UserListingItem) {
        viewModelScope.launch { RepublishListingAction(this@ListingsViewModel, listing).invoke(this) }
    }

    fun restoreListing(listing: UserListingItem) {
        viewModelScope.launch { RestoreListingAction(this@ListingsViewModel, listing).invoke(this) }
    }

    private fun getLocalPagedListingsUsecase(): ListingFilterDataSourceFactory {
        return localPagedListingsUsecaseLazy.value
    }
}
