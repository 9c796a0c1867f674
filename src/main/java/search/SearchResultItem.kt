/*
 * Immutable search result combining item, price, owner details and per-user flags. The delivery
 * key and conversation id may be null.
 */
package search

import lanviria.backend.model.Image
import lanviria.backend.model.Price

data class SearchResultItem(
    val key: String,
    val title: String,
    val image: Image,
    val price: Price,
    val ownerKey: String,
    val ownerImage: String,
    val ownerName: String,
    val isValidForDelivery: Boolean,
    val isFavorite: Boolean,
    val isOwnByTheUser: Boolean,
    val conversationId: String?,
    val deliveryKey: String?
){
    /**
     * Recomputed on every read from the nullable field.
     */
    val hasDeliveryKey get() = deliveryKey != null
    val hasConversationId get() = conversationId != null
}
