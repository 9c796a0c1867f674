/*
 * Posts a summary item to the given LiveData, so it can be called from any thread.
 */
package mr

import androidx.lifecycle.MutableLiveData
import app.confirm.model.ConfirmSummaryListingItem

class PostValueFunction(private val liveData: MutableLiveData<ConfirmSummaryListingItem>) : (ConfirmSummaryListingItem) -> Unit {
  override fun invoke(item: ConfirmSummaryListingItem) {
    liveData.postValue(item)
  }
}
