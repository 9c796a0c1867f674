/*
 * Supplies the paging library with nearby-listing data sources. Each one is built from the shared
 * query, use case, error reporter and disposable container, and the newest one is published
 * through nearbySourceLiveData.
 */
package lanviria.ui.home.nearby

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import io.reactivex.disposables.CompositeDisposable

import lanviria.analytics.ErrorReporter
import lanviria.backend.SearchQuery
import lanviria.ui.listing.ListingInfoProvider
import lanviria.usecases.SearchListingsUsecase

class NearbyListingsDatasourceFactory(
    private val compositeDisposable: CompositeDisposable,
    private val searchQuery: SearchQuery,
    private val errorReporter: ErrorReporter,
    private val searchListingsUsecase: SearchListingsUsecase
) : DataSource.Factory<Int, ListingInfoProvider>() {

    val nearbySourceLiveData = MutableLiveData<NearbyListingsDataSource>()

    override fun create(): DataSource<Int, ListingInfoProvider> {
        val source = NearbyListingsDataSource(
            compositeDisposable,
            searchQuery, errorReporter, searchListingsUsecase
        )

        // postValue is used because create may run off the main thread, and observers receive the
        // most recently created source.
        nearbySourceLiveData.postValue(source)
        return source
    }
}
