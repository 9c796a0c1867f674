/*
 * Holds the delivery picker's state as LiveData: a freshly picked position, a saved address with
 * phone loaded on creation, the submitted result and a geocode error signal. Listeners in this
 * package write to these streams. The submit and button logic accept either the picked or the
 * saved position.
 */
package app.delivery.picker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.location.PositionRepository
import app.location.picker.LocationPickerResult
import app.location.picker.LocationResolver
import base.BaseViewModel
import delivery.data.AddressPhone
import delivery.data.DeliveryAddressLegacy
import delivery.data.DeliverySyncSources
import kotlinx.coroutines.launch
import lanviria.backend.model.toPositionDto
import lanviria.extensions.hasValue
import lanviria.location.data.DomainPosition

class PositionPickerViewModel(
        internal val resolver: LocationResolver,
        internal val locationRepository: PositionRepository,
        internal val savedDeliveryInfoRepository: DeliverySyncSources,
        internal val analytics: AnalyticsTracker
) : BaseViewModel() {

    val position = MutableLiveData<LocationPickerResult>()
    val submitResult = MutableLiveData<AddressPhone>()
    val savedResult = MutableLiveData<AddressPhone>()
    val geocodeError = MutableLiveData<Unit>()

    /**
     * Loading runs asynchronously, so savedResult stays empty until it finishes.
     */
    init {
        viewModelScope.launch {
            createResultFromSavedData()?.let { savedResult.postValue(it) }
        }

        // A session is tracked each time the view model is created.
        analytics.trackAddShippingInfoSession()
    }

    /**
     * Returns null unless both a position and a phone were saved; missing address details become
     * an empty string.
     */
    internal suspend fun createResultFromSavedData(): AddressPhone? {
        return savedDeliveryInfoRepository.run {
            val savedPosition: DomainPosition? = positionSource.getLastPosition()
            val savedPhone: String? = phoneSource.loadPhone()

            if (savedPosition == null || savedPhone == null) return@run null
            AddressPhone(DeliveryAddressLegacy(savedPosition.toPositionDto(), savedPosition.addressDetails.orEmpty()), savedPhone)
        }
    }

    /**
     * Either the picked or the saved result counts as a position.
     */
    internal fun hasPosition(): Boolean = position.hasValue() || savedResult.hasValue()

}
