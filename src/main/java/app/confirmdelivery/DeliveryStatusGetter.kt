/*
 * Exposes DeliveryDto's status property as a typed KProperty1, so it can be passed directly to
 * map.
 */
package app.confirmdelivery

import kotlin.reflect.KProperty1
import lanviria.delivery.data.remote.DeliveryDto
import lanviria.delivery.data.remote.DeliveryStatusDto

object DeliveryStatusGetter {

    @Suppress("USELESS_CAST")
    val STATUS = DeliveryDto::status as KProperty1<DeliveryDto, DeliveryStatusDto>

}
