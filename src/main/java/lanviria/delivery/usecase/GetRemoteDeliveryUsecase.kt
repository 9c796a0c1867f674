/*
 * Fetches a delivery by passing the key's name to the remote service and remaps one API error. A
 * parsed error type of DELIVERY_ORDER_NOT_BUYER_OR_SELLER becomes NotBuyerOrSellerException
 * wrapping the original, and any other error passes through.
 */
package lanviria.delivery.usecase

import lanviria.extensions.asApiError
import io.reactivex.Single
import io.reactivex.functions.Function
import keys.UserKey
import network.RemoteService
import lanviria.delivery.data.remote.DeliveryDto
import lanviria.util.RareButExpectedException

class GetRemoteDeliveryUsecase(
    private val remoteService: RemoteService
) {

    fun fetchDelivery(deliveryKey: UserKey<DeliveryDto>): Single<DeliveryDto> {
        return remoteService.getDeliveryByOrderId(deliveryKey.name())
            .onErrorResumeNext(Function<Throwable, Single<DeliveryDto>> { throwable ->
                val error = throwable.asApiError()
                // When asApiError yields null, the safe call gives null and the comparison is
                // false, so the original error is passed on.
                if (error?.errorType.equals("DELIVERY_ORDER_NOT_BUYER_OR_SELLER", ignoreCase = false)) {
                    Single.error(NotBuyerOrSellerException(throwable))
                } else {
                    Single.error<DeliveryDto>(throwable)
                }
            })
    }

    class NotBuyerOrSellerException internal constructor(
        override val cause: Throwable
    ) : RareButExpectedException()
}
