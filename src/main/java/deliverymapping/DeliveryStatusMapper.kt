package deliverymapping

import deliverystatus.OrderStatus
import lanviria.delivery.data.remote.LegacyDeliveryStatus

object DeliveryStatusMapper {

    /**
     * A delivery waiting for its payment is still pending; a failed one counts as cancelled.
     */
    fun fromLegacy(status: LegacyDeliveryStatus): OrderStatus = when (status) {
        LegacyDeliveryStatus.unconfirmed, LegacyDeliveryStatus.waiting_payment -> OrderStatus.PENDING
        LegacyDeliveryStatus.confirmed -> OrderStatus.CONFIRMED
        LegacyDeliveryStatus.processing -> OrderStatus.IN_PROGRESS
        LegacyDeliveryStatus.delivering -> OrderStatus.DELIVERING
        LegacyDeliveryStatus.delivered -> OrderStatus.COMPLETED
        LegacyDeliveryStatus.cancelled, LegacyDeliveryStatus.failed -> OrderStatus.CANCELLED
    }
}
