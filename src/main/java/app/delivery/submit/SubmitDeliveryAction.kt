/*
 * Posts a delivery request and routes its outcome back to the view model. `submit` builds the
 * request from the view model and records a submit event. It then posts the request through the
 * repository. Successes are mapped, and errors are turned into a result by `DeliveryErrorMapper`.
 * Each result then passes through `InsertFromResultRef` with `insertLocal` before reaching
 * `ConfirmDeliveryResultHandler`. The subscription joins the view model's `compositeDisposable`,
 * so it is disposed along with it.
 */
package app.delivery.submit

import app.delivery.switchmaps.DeliveryErrorMapper
import app.delivery.switchmaps.DeliverySuccessMapper
import app.delivery2.InsertFromResultRef
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lanviria.delivery.data.remote.DeliveryRequestResult
import lanviria.delivery.data.remote.DeliveryRequestResult.DeliveryRequestError
import lanviria.delivery.data.remote.DeliveryRequestResult.DeliveryRequestSuccess
import java.util.concurrent.TimeUnit

/**
 * Builds the delivery request, posts it through the `deliveryRepository` and hands the
 * result to the view model. The subscription is added to its `compositeDisposable`.
 */
internal class SubmitDeliveryAction(private val viewModel: DeliveryViewModel) {

    suspend fun submit() {
        val deliveryRequest = viewModel.createRequest()
        viewModel.analyticsTracker.trackSubmit()
        with(viewModel.deliveryRepository) {
            // Both branches are cast to `DeliveryRequestResult` so the success and error paths
            // share one type. The timeout sits after `onErrorResumeNext`, so a `TimeoutException`
            // after 45 seconds is not mapped and reaches the handler as a null result with an
            // error.
            post(deliveryRequest)
                .map(DeliverySuccessMapper())
                .map(Functions.castFunction(DeliveryRequestResult::class.java))
                .onErrorResumeNext { error: Throwable -> DeliveryErrorMapper()(error).cast(DeliveryRequestResult::class.java) }
                .flatMap { result -> InsertFromResultRef(insertLocal)(result) as io.reactivex.Single<DeliveryRequestResult> }
                .subscribeOn(Schedulers.io())
                .timeout(45, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .subscribe(BiConsumerAdapter(ConfirmDeliveryResultHandler(viewModel)))
                .addTo(viewModel.compositeDisposable)
        }
    }

    class ConfirmDeliveryResultHandler(private val viewModel: DeliveryViewModel) :
        (DeliveryRequestResult?, Throwable?) -> kotlin.Unit {
        /**
         * Receives either a result or an error from the subscription.
         */
        override fun invoke(result: DeliveryRequestResult?, error: Throwable?) {
            // A non-null result is dispatched by subtype, and a result of any other subtype is
            // ignored.
            if (result != null) when (result) {
                is DeliveryRequestSuccess -> viewModel.onRequestSuccess(result)
                is DeliveryRequestError -> viewModel.onRequestError(result, error)
            } else {
                // A null result, such as a timeout, is reported as an error with no result and
                // also passed to `handleError`.
                viewModel.onRequestError(null, error)
                viewModel.handleError(error)
            }
        }
    }
}
