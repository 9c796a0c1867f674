/*
 * Loads nearby listings page by page for the paging library by running the search use case with
 * one fixed query on an IO thread and delivering each page on the main thread. Each load reports
 * progress through onNearbyListingsStateLiveData: Running on subscribe, then Success and, for the
 * first page, FirstLoad, or Failed carrying a retry lambda. Every subscription goes into the
 * supplied CompositeDisposable, so disposing it cancels loads still in flight.
 */
package lanviria.ui.home.nearby

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import lanviria.analytics.ErrorReporter
import lanviria.backend.SearchQuery
import lanviria.ui.home.nearby.NearbyRequestState.Failed
import lanviria.ui.home.nearby.NearbyRequestState.FirstLoad
import lanviria.ui.home.nearby.NearbyRequestState.Running
import lanviria.ui.home.nearby.NearbyRequestState.Success
import lanviria.ui.listing.ListingInfoProvider
import lanviria.usecases.SearchListingsUsecase

class NearbyListingsDataSource(
    private val compositeDisposable: CompositeDisposable,
    private val searchQuery: SearchQuery,
    private val errorReporter: ErrorReporter,
    private val searchListingsUsecase: SearchListingsUsecase
) : PositionalDataSource<ListingInfoProvider>() {

	val onNearbyListingsStateLiveData = MutableLiveData<NearbyRequestState>()

	/**
	 * Later pages start at the position the paging library asks for; a failure is not retried
	 * automatically but wrapped so an observer can rerun the same range with the same callback.
	 */
	override fun loadRange(
		params: LoadRangeParams,
		callback: LoadRangeCallback<ListingInfoProvider>
	) {
		val disposable = searchObservable(params.startPosition, params.loadSize)
			.subscribe(
				{ callback.onResult(it) },
				{ onError(it) { loadRange(params, callback) } }
			)

		compositeDisposable.add(disposable)
	}

	override fun loadInitial(
		params: LoadInitialParams,
		callback: LoadInitialCallback<ListingInfoProvider>
	) {
		// The first page always starts at position 0 and reports no total count.
		val disposable = searchObservable(loadSize = params.requestedLoadSize)
			.subscribe(
				{
					// doOnSuccess has just posted Success on the main thread, so both posts can be
					// pending together, and LiveData then delivers only the later FirstLoad.
					onNearbyListingsStateLiveData.postValue(FirstLoad())
					callback.onResult(it, 0)
				},
				{ onError(it) { loadInitial(params, callback) } }
			)

		compositeDisposable.add(disposable)
	}

	/**
	 * The recovery lambda is handed to observers inside Failed, not called here.
	 */
	internal fun onError(throwable: Throwable, recovery: () -> Any) {
		errorReporter.log("NearbyListingsDataSource, " + throwable.message)
		onNearbyListingsStateLiveData.postValue(Failed(recovery))
	}

	/**
	 * The default size of 20 applies only when a caller omits loadSize, and both loaders pass
	 * their own. toList collects every emitted listing into one list before delivering it.
	 */
	private fun searchObservable(
		startPosition: Int = 0,
		loadSize: Int = 20
	): Single<List<ListingInfoProvider>> =
		searchListingsUsecase.get(searchQuery, startPosition, loadSize)
			.subscribeOn(Schedulers.io())
			.toList()
			.observeOn(AndroidSchedulers.mainThread())
			.doOnSubscribe { onNearbyListingsStateLiveData.postValue(Running()) }
			.doOnSuccess { onNearbyListingsStateLiveData.postValue(Success()) }
}
