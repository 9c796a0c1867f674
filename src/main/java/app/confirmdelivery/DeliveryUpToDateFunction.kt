/*
 * Checks that a stored delivery still matches the server by fetching it, taking its status and
 * applying DeliveryStatusMapper.
 */
package app.confirmdelivery

import io.reactivex.Single
import keys.UserKey
import app.dbo.DeliveryDbo

class DeliveryUpToDateFunction(
        private val receiver: ConfirmDeliveryViewModel
) : (DeliveryDbo) -> Single<DeliveryDbo> {

    override fun invoke(delivery: DeliveryDbo): Single<DeliveryDbo> {
        // A delivery without a key throws IllegalStateException before any fetch.
        val deliveryKey = checkNotNull(delivery.key)
        return receiver.repository.remoteDeliveryUsecase.fetchDelivery(UserKey(deliveryKey))
                .map(DeliveryStatusGetter.STATUS)
                .flatMap(DeliveryStatusMapper(delivery, deliveryKey))
    }

}
