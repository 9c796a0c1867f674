/*
 * Handles a delivery request result: a success is saved locally before being re-emitted, anything
 * else passes through untouched.
 */
package app.delivery2

import io.reactivex.Single
import lanviria.delivery.data.remote.DeliveryRequestResult

class InsertFromResultRef(private val receiver: InsertLocalDeliveryUsecase) :
    (DeliveryRequestResult) -> Any {

    override fun invoke(result: DeliveryRequestResult): Any {
        // Both branches return a Single of the original result; only DeliveryRequestSuccess causes
        // a write, which runs when the Single is subscribed.
        return if (result is DeliveryRequestResult.DeliveryRequestSuccess) {
            receiver.insert(result.delivery)
                .toSingle(DeliveryRequestResultCallable(result))
        } else Single.just(result)
    }
}
