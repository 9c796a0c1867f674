package app.delivery2

import io.reactivex.Single
import lanviria.delivery.data.remote.DeliveryRequestResult

class InsertFromResultRef(private val receiver: InsertLocalDeliveryUsecase) :
    (DeliveryRequestResult) -> Any {

    override fun invoke(p1: DeliveryRequestResult): Any {
        // Only a successful request carries a delivery to store; any other result is re-emitted
        // as-is without touching the DAO.
        return if (p1 is DeliveryRequestResult.DeliveryRequestSuccess) {
            receiver.insert(p1.delivery)
                .toSingle(DeliveryRequestResultCallable(p1))
        } else Single.just(p1)
    }
}
