/*
 * Base ViewModel for delivery wizard screens. Subclasses supply the request, the order and draft
 * checks, and the result handlers. This class turns those checks into a WizardAction on
 * stateLiveData and maps errors to a network-error event or a timeout signal. It also sends
 * delivery analytics straight to each provider. observeScreenState runs the subclass checks on an
 * io thread, so they are called off the main thread.
 */
package app.delivery.submit

import analytics.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.delivery2.DeliveryPoster
import app.location.PositionRepository
import base.BaseViewModel
import delivery.data.AddressPhone
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import logging.Logger2
import lanviria.delivery.create.data.remote.PostDeliveryRequest
import lanviria.delivery.data.remote.DeliveryRequestResult
import lanviria.delivery.util.ErrorHandlingMode
import lanviria.extensions.hasValue
import lanviria.extensions.isNetworkException
import lanviria.extensions.postUnit
import lanviria.location.data.Position

abstract class DeliveryViewModel(
    val deliveryRepository: DeliveryPoster,
    private val locationProvider: PositionRepository,
    val analyticsTracker: AnalyticsTracker
) : BaseViewModel() {

    protected abstract fun hasDeliveryOrder(): Boolean
    protected abstract fun hasCreateDraft(): Boolean
    abstract suspend fun createRequest(): PostDeliveryRequest
    abstract fun onRequestError(
        result: DeliveryRequestResult.DeliveryRequestError?,
        error: Throwable?
    )

    abstract fun onRequestSuccess(result: DeliveryRequestResult.DeliveryRequestSuccess)

    /**
     * Created on first access, so observers and handleError share one instance.
     */
    val networkErrorEvent by lazy { MutableLiveData<Unit>() }
    val stateLiveData = MutableLiveData<WizardAction>()
    val pendingRequest = MutableLiveData<AddressPhone>()

    /**
     * Starts as null and is set to Unit on a timeout. A StateFlow only emits distinct values, so a
     * second timeout while it still holds Unit emits nothing new.
     */
    val timeoutSignal: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val timeoutEvents = timeoutSignal.asStateFlow()

    fun observeScreenState() {
        Single.fromCallable {
            // The checks run in order. With no pending request the result is Back, even if an
            // order or draft exists. Otherwise an order gives Cancel before a draft gives Next. If
            // none of these hold, error() throws inside the callable, and the throwable goes to
            // Logger2.e instead of stateLiveData.
            when {
                !pendingRequest.hasValue() -> WizardAction.Back
                hasDeliveryOrder() -> WizardAction.Cancel
                hasCreateDraft() -> WizardAction.Next
                else -> error("Don't know what to show")
            }
        }
            .subscribeOn(Schedulers.io())
            .subscribe(stateLiveData::postValue) { Logger2.e(it) }
            .addTo(compositeDisposable)
    }

    /**
     * Loading posts Back and showContent posts Cancel. These are the same actions that
     * observeScreenState can post.
     */
    fun showLoading() {
        stateLiveData.postValue(WizardAction.Back)
    }

    open fun showContent() {
        stateLiveData.postValue(WizardAction.Cancel)
    }

    fun setLoading(loading: Boolean) = if (loading) showLoading() else showContent()

    fun getPosition(): Position = locationProvider.positionOrFallback()

    /**
     * Network errors are logged and signalled through networkErrorEvent, and timeouts set
     * timeoutSignal. Any other throwable is rethrown, and null fails checkNotNull.
     */
    open fun handleError(throwable: Throwable?) {
        when {
            // The network check comes first, so a throwable that is both a network exception and a
            // TimeoutException is handled as a network error.
            throwable?.isNetworkException == true -> {
                Logger2.e(throwable)
                networkErrorEvent.postUnit()
            }

            throwable is TimeoutException -> {
                Logger2.d(throwable, "Timeout error on delivery")
                timeoutSignal.value = Unit
            }

            else -> throw checkNotNull(throwable)
        }
    }

    fun trackConfirmFeedback(feedback: String) {
        // Feedback events skip AnalyticsTracker.logEvent and loop over its providers directly.
        // Each provider gets the same single feedback parameter.
        analyticsTracker.analyticsProviders.forEach {
            it.logEvent("on_confirm_delivery_leave_feedback", mapOf("feedback" to feedback))
        }
    }

    fun trackCreateFeedback(feedback: String) {
        analyticsTracker.analyticsProviders.forEach {
            it.logEvent("on_create_delivery_leave_feedback", mapOf("feedback" to feedback))
        }
    }

    fun trackDialogAction(message: ErrorHandlingMode) {
        // Each ErrorHandlingMode maps to one event with no parameters, sent to every provider.
        when (message) {
            ErrorHandlingMode.REPORT ->
                analyticsTracker.analyticsProviders.forEach {
                    it.logEvent("on_delivery_dialog_report")
                }

            ErrorHandlingMode.LEAVE ->
                analyticsTracker.analyticsProviders.forEach {
                    it.logEvent("on_delivery_dialog_leave")
                }

            ErrorHandlingMode.STAY ->
                analyticsTracker.analyticsProviders.forEach {
                    it.logEvent("on_delivery_dialog_stay")
                }
        }
    }
}
