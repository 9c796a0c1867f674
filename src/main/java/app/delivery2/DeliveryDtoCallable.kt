/*
 * Callable that returns the DeliveryDto it was built with, unchanged, on every call.
 */
package app.delivery2

import java.util.concurrent.Callable
import lanviria.delivery.data.remote.DeliveryDto

class DeliveryDtoCallable(private val dto: DeliveryDto) : Callable<DeliveryDto> {

    override fun call(): DeliveryDto = dto
}
