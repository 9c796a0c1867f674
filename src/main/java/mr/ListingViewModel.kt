package mr

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel
import app.confirm.model.ConfirmSummaryListingItem
import lanviria.listing.usecase.GetRemoteListingUsecase
import analytics.CrashReporter

/**
 * listingUsecase is nullable, so users must handle it being absent.
 */
class ListingViewModel(
  val listingUsecase: GetRemoteListingUsecase?,
  val errorReporter: CrashReporter
) : BaseViewModel() {

  val listingLiveData = MutableLiveData<ConfirmSummaryListingItem>()
}
