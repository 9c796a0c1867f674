package app.confirmdelivery

import lanviria.delivery.confirm.data.ConfirmDeliveryItem

/**
 * Forwards each item to onDeliveryFetched on the view model.
 */
class ReceivedDeliveryHandler(private val receiver: ConfirmDeliveryViewModel) : (ConfirmDeliveryItem) -> Unit {

    override fun invoke(item: ConfirmDeliveryItem) {
        receiver.onDeliveryFetched(item)
    }

}
