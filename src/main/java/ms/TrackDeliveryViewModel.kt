/*
 * Holds the tracking screen's state and starts its delivery work in viewModelScope, so running
 * work is cancelled when the view model is cleared. requestDelivery and submitDelivery each launch
 * their own coroutine, and the helper classes write back into the public LiveData and StateFlow
 * fields.
 */
package ms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.auth.Session
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import base.BaseViewModel
import app.tracking.model.TrackDeliveryItem
import delivery.data.DeliveryRepository
import delivery.data.DeliveryStatus

class TrackDeliveryViewModel(
    val deliveryRepository: DeliveryRepository,
    val currentSession: Provider<Session>,
    val deliveriesRepository: DeliveryRepository
) : BaseViewModel() {

    val listingLiveData = MutableLiveData<TrackDeliveryItem>()
    val statusLiveData = MutableLiveData<DeliveryStatus>()
    /**
     * Starts at null, and RequestDeliveryCoroutine sets it to Unit when the delivery is missing.
     */
    val refreshTrigger = MutableStateFlow<Unit?>(null)

    /**
     * Set when there is no signed-in user to show the delivery to; the screen closes on it.
     */
    val closeEvent = MutableLiveData<Unit>()

    fun requestDelivery(deliveryKey: String) {
        viewModelScope.launch { RequestDeliveryCoroutine(this@TrackDeliveryViewModel, deliveryKey)() }
    }

    fun submitDelivery() {
        viewModelScope.launch { SubmitDeliveryCoroutine(this@TrackDeliveryViewModel)() }
    }

    /**
     * Returns true when the signed-in user's key matches the seller key of the posted item. With
     * no user and no posted item, both sides are null, compare equal and also give true.
     */
    fun isLoggedUserListing(): Boolean {
        return currentSession.get().user?.key?.name() == listingLiveData.value?.sellerKey
    }

}
