/*
 * Turns a failure into a delivery result: an API error becomes a DeliveryRequestError value in a
 * Single, and any other throwable is re-emitted unchanged as an error.
 */
package app.delivery.switchmaps

import io.reactivex.Single
import lanviria.delivery.data.remote.DeliveryErrorCode
import lanviria.delivery.data.remote.DeliveryRequestResult
import lanviria.extensions.asApiError

class DeliveryErrorMapper : Function1<Throwable, Single<out Any>> {
    override fun invoke(throwable: Throwable): Single<out Any> {
        return throwable.asApiError()?.let {
            val deliveryErrorCode = try {
                DeliveryErrorCode.valueOf(it.errorType)
            } catch (ex: IllegalArgumentException) {
                DeliveryErrorCode.INVALID_DELIVERY
            }
            Single.just(DeliveryRequestResult.DeliveryRequestError(deliveryErrorCode))
        } ?: Single.error(throwable)
    }
}
