/*
 * Posts each item to the live data through postValue, which may be called off the main thread.
 */
package delivery.cancel.ui

import androidx.lifecycle.MutableLiveData

class PostValueFunction(val liveData: MutableLiveData<CancelDeliveryItem>) :
    Function1<CancelDeliveryItem, Unit> {

  override fun invoke(item: CancelDeliveryItem): Unit = liveData.postValue(item)
}
