/*
 * Fetches a remote listing by key, maps it to a summary item and publishes it through LiveData.
 */
package mr

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.confirm.model.ConfirmSummaryListingItem
import lanviria.listing.usecase.GetRemoteListingUsecase
import analytics.CrashReporter
import io.reactivex.rxkotlin.addTo

class ListingViewModel(
  val listingUsecase: GetRemoteListingUsecase?,
  val errorReporter: CrashReporter
) : BaseViewModel() {

  val listingLiveData = MutableLiveData<ConfirmSummaryListingItem>()

  /**
   * Loads the listing the summary shows; a failure is only reported.
   */
  fun fetch(listingKey: String) {
    // With no use case, fetch does nothing, and postValue lets the result arrive from a background
    // thread.
    listingUsecase?.fetchListing(listingKey)
      ?.map(ListingToSummaryMapper(this))
      ?.subscribe(listingLiveData::postValue) { errorReporter.reportException("ErrorReporter", it) }
      ?.addTo(compositeDisposable)
  }
}
