/*
 * Singleton function converting a DeliveryDto to a DeliveryDbo; GetDeliveryUsecase maps remote
 * fetches with it.
 */
package app.delivery2

import app.dbo.DeliveryDbo
import app.delivery.switchmaps.toDeliveryDbo
import lanviria.delivery.data.remote.DeliveryDto

object ToDeliveryDboMapper : (DeliveryDto) -> DeliveryDbo {
    override fun invoke(delivery: DeliveryDto): DeliveryDbo = delivery
        .toDeliveryDbo()
}
