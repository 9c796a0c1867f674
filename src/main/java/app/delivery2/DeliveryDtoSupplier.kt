/*
 * Callable that hands back its held DeliveryDto, giving a Completable's toSingle its value.
 */
package app.delivery2

import java.util.concurrent.Callable
import lanviria.delivery.data.remote.DeliveryDto

class DeliveryDtoSupplier(private val dto: DeliveryDto) : Callable<DeliveryDto> {

    override fun call(): DeliveryDto = dto
}
