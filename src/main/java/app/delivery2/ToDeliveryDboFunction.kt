/*
 * Lambda converting a DeliveryDto to its DBO form via toDeliveryDbo.
 */
package app.delivery2

import app.delivery.switchmaps.toDeliveryDbo
import lanviria.delivery.data.remote.DeliveryDto

val ToDeliveryDboFunction = { it: DeliveryDto ->
    it.toDeliveryDbo()
}
