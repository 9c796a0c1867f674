/*
 * Flatmap step that stores a fetched delivery locally on the IO scheduler, then re-emits the same
 * DTO.
 */
package app.delivery2

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import lanviria.delivery.data.remote.DeliveryDto

class InsertDeliveryRef(private val receiver: GetDeliveryUsecase) : (DeliveryDto) -> Single<DeliveryDto> {
    /**
     * If the insert fails, the Single fails with that error instead of emitting the DTO.
     */
    override fun invoke(delivery: DeliveryDto): Single<DeliveryDto> = receiver.insertLocalDeliveryUsecase.insert(delivery)
            .subscribeOn(Schedulers.io())
            .toSingle(DeliveryDtoCallable(delivery))
}
