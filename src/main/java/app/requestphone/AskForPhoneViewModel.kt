/*
 * Drives the ask-for-phone screen. It logs a view event on creation, then saves a phone number in
 * viewModelScope. The outcome is signalled through two Unit LiveData values: successes are tracked
 * in analytics and failures are reported.
 */
package app.requestphone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.CrashReporter
import app.location.PositionRepository
import app.phone.SaveUserPhoneUsecase
import base.BaseViewModel
import kotlinx.coroutines.launch
import lanviria.extensions.postUnit

class AskForPhoneViewModel(
    private val savePhoneUsecase: SaveUserPhoneUsecase,
    val positionRepository: PositionRepository,
    private val errorReporter: CrashReporter,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    val savedSignal = MutableLiveData<Unit>()
    val errorSignal = MutableLiveData<Unit>()

    init {
        analytics.trackers.forEach { it.logEvent("on_ask_for_phone") }
    }

    fun savePhone(phone: String) {
        viewModelScope.launch {
            // Any throwable from the save, including cancellation, ends up in onFailure and
            // errorSignal.
            runCatching {
                savePhoneUsecase.savePhone(phone)
            }.onSuccess {
                // The success event carries no parameters.
                val params = emptyMap<String, String>()
                analytics.trackers.forEach { it.logEvent("on_ask_for_phone_success", params) }
                savedSignal.postUnit()
            }.onFailure { e ->
                errorReporter.reportException("ErrorReporter", e)
                errorSignal.postUnit()
            }
        }
    }
}
