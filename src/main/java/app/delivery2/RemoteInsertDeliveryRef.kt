/*
 * Stores a remotely fetched delivery locally on the IO scheduler, then emits the same DTO; an
 * insert failure fails the Single instead.
 */
package app.delivery2

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import lanviria.delivery.data.remote.DeliveryDto

class RemoteInsertDeliveryRef(private val receiver: DeliverySyncUsecase) :
    (DeliveryDto) -> Single<DeliveryDto> {
    override fun invoke(delivery: DeliveryDto): Single<DeliveryDto> = receiver.insertLocalDeliveryUsecase
        .insert(delivery)
        .subscribeOn(Schedulers.io())
        .toSingle(DeliveryDtoSupplier(delivery))
}
