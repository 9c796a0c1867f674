package app.listings.view

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.listing.post.ListingFilterDataSourceFactory
import app.listing.post.RestoreListingUsecase
import app.sync2.SyncScheduler
import app.view.util.LiveEvent
import base.BaseViewModel
import d2.k_2
import g1.x0_2
import lanviria.listing.data.ListingRepository
import lanviria.listing.usecase.ListingFilter
import user.listing.model.UserListingItem
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Both use cases are fetched with get() only when first needed, through the lazy fields below.
 */
class ListingsViewModel constructor(
  private val restoreListingUsecase: kg.a_2<RestoreListingUsecase>,
  private val localPagedListingsUsecase: kg.a_2<ListingFilterDataSourceFactory>,
  val syncScheduler: SyncScheduler,
  val workManager: k_2,
  val listingRepository: ListingRepository,
  val analytics: AnalyticsTracker
) : BaseViewModel() {

    private val refreshSubject: LiveEvent<Unit?> = LiveEvent()

    /**
     * Events
     */
    val deliveryInProgressEvent = MutableLiveData<Unit>()
    val restoreErrorEvent = MutableLiveData<Unit>()
    /**
     * Created once on first access; search() pushes queries into it and init subscribes to it.
     */
    val searchSubjectLazy = lazy { io.reactivex.subjects.b_2<String>() }

    private var filter: ListingFilter = ListingFilter.ALL

    /**
     * Config for the paging library.
     */
    private val pagingConfigLazy = lazy {
        x0_2.c_2(5, 5, false, 15, Int.MAX_VALUE)
    }

    /**
     * Usecase for the paging library.
     */
    private val localPagedListingsUsecaseLazy = lazy { localPagedListingsUsecase.get() }

    private val restoreListingUsecaseLazy = lazy { restoreListingUsecase.get() }

    /**
     * Listings list.
     */
    val listings = MutableLiveData<g1.n_2.c_2<Int, UserListingItem>>()

    init {

        // An unfiltered source is posted before any query, so the list has content right away.
        listings.postValue(getLocalPagedListingsUsecase().dataSourceFor(filter))

        // Search queries are debounced for 300 ms, then each one is mapped to a new data source for the listings.
        val queries = searchSubjectLazy.value.o(4)
        val unit = TimeUnit.MILLISECONDS
        val scheduler = io.reactivex.schedulers.a_2.b
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // Example: typing "a" then "ab" within 300 ms sends only "ab" to the mapper, once 300 ms
        // pass with no new input.
        val debounced = io.reactivex.internal.operators.flowable.d_2(queries, 300L, unit, scheduler)
        // Each debounced query is mapped to a new data source by ClearConversationTask.
        val mapper = ClearConversationTask(this)
        val bufferSize = io.reactivex.e_2.a
        io.reactivex.internal.functions.b_2.b(bufferSize, "bufferSize")
        // If the upstream can be read at once through call(), its value is used directly: null
        // takes the i_2.b branch, otherwise that single query is mapped.
        val dataSources: io.reactivex.e_2<g1.n_2.c_2<Int, UserListingItem>> =
            if ((debounced as Any) is io.reactivex.internal.fuseable.h_2<*>) {
                val value = (debounced as io.reactivex.internal.fuseable.h_2<*>).call()
                if (value == null) {
                    io.reactivex.internal.operators.flowable.i_2.b as io.reactivex.e_2<g1.n_2.c_2<Int, UserListingItem>>
                } else {
                    io.reactivex.internal.operators.flowable.d0_2.a_2(value as String, mapper)
                }
            } else {
                io.reactivex.internal.operators.flowable.h0_2(debounced, mapper, bufferSize, false)
            }
        // Each new data source replaces listings via setValue, which LiveData only allows on the
        // main thread.
        val disposable = dataSources.f(listings::setValue,
            io.reactivex.internal.functions.a_2.e, io.reactivex.internal.functions.a_2.c_5,
            io.reactivex.internal.operators.flowable.t_2.INSTANCE)
        // Added to compositeDisposable so the subscription can be disposed along with the view
        // model.
        compositeDisposable.b(disposable)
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

    private fun getLocalPagedListingsUsecase(): ListingFilterDataSourceFactory {
        return localPagedListingsUsecaseLazy.value
    }
}
