/*
 * Loads one delivery by key as soon as the view model is created and exposes the result as a
 * nullable state flow. The flow holds null until loading ends, then either the loaded delivery or
 * the error. It also reports the user's rating to every analytics tracker.
 */
package fennetec

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import delivery.data.Delivery
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import app.delivery.switchmaps.toDeliveryFromDbo
import rating.RatingLevel
import app.delivery2.GetDeliveryUsecase
import base.BaseViewModel

class FenneTecViewModel(
    internal val analytics: AnalyticsTracker,
    private val getDeliveryUsecase: GetDeliveryUsecase,
    private val deliveryKey: String
) : BaseViewModel() {

    /**
     * Null means the load has not finished yet, and observers draw nothing for it.
     */
    private val mutableState = MutableStateFlow<UiState?>(null)
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            try {
                mutableState.value =
                    UiState.LoadedState(delivery = getDeliveryUsecase(deliveryKey).toDeliveryFromDbo())
            } catch (e: Throwable) {
                Logger2.logError(e)
                mutableState.value = UiState.FailedState(e)
            }
        }
    }

    fun trackRate(level: RatingLevel) {
        // The level is sent as its string form under the key "rate".
        val eventParameters = mapOf("rate" to level.toString())
        analytics.trackers.forEach { it.logEvent("rate_delivery_flow_buyer", eventParameters) }
    }

    sealed class UiState {
        class LoadedState(val delivery: Delivery) : UiState()
        class FailedState(val error: Throwable) : UiState()
    }

    interface ViewModelComponent
}
