package app.confirmdelivery

import lanviria.delivery.confirm.data.ConfirmDeliveryItem
import app.dbo.DeliveryDbo

/**
 * Delegates to mapDelivery on the view model.
 */
class ConfirmItemMapper(private val receiver: ConfirmDeliveryViewModel) : (DeliveryDbo) -> ConfirmDeliveryItem {

    override fun invoke(delivery: DeliveryDbo) = receiver.mapDelivery(delivery)

}
