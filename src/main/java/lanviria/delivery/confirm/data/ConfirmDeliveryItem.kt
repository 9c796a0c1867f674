package lanviria.delivery.confirm.data

import lanviria.backend.model.Price

/**
 * The delivery the seller is confirming: its conversation, key and the listing's id, title, image
 * and price.
 */
data class ConfirmDeliveryItem(
    val conversationId: String,
    val key: String,
    val itemId: String,
    val title: String,
    val image: String,
    val price: Price,
)
