/*
 * Cancels a delivery in a coroutine and publishes the outcome on two state flows. It first logs
 * the chosen cause to each analytics tracker, then calls the cancel use case. On success the
 * result flow gets the cause; on any exception the error flow gets the exception.
 */
package delivery.cancel.ui

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.delivery2.GetDeliveryUsecase
import delivery.cancel.CancelDeliveryUsecase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import base.BaseViewModel

class CancelDeliveryViewModel(
    val getDeliveryUsecase: GetDeliveryUsecase,
    val cancelUseCase: CancelDeliveryUsecase,
    val analytics: AnalyticsTracker,
) : BaseViewModel() {

  /**
   * Both flows start at null, and their collectors skip null.
   */
  val mutableResult: MutableStateFlow<String?> = MutableStateFlow(null)
  val mutableError: MutableStateFlow<Throwable?> = MutableStateFlow(null)

  val result = mutableResult.asStateFlow()
  val error = mutableError.asStateFlow()

  fun cancelDelivery(deliveryId: String, reason: String) {
    viewModelScope.launch {
      try {
        // Report the cancellation cause to every analytics tracker first.
        val params = mapOf("cause" to reason)
        for (tracker in analytics.trackers) {
          tracker.track("delivery_canceled", params)
        }
        // Tracking runs first, so the event is logged even when this call then throws.
        cancelUseCase.cancelDelivery(deliveryId)
        mutableResult.emit(reason)
      } catch (e: Exception) {
        mutableError.emit(e)
      }
    }
  }
}
