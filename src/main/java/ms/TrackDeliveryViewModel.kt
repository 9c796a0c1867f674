package ms

import androidx.lifecycle.MutableLiveData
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
     * Starts at null; any non-null value marks the delivery as not found.
     */
    val refreshTrigger = MutableStateFlow<Unit?>(null)

    /**
     * True when both keys are null, so no user and no item counts as a match.
     */
    fun isLoggedUserListing(): Boolean {
        return currentSession.get().user?.key?.name() == listingLiveData.value?.sellerKey
    }

}
