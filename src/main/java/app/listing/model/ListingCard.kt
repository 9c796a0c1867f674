/*
 * Holds what one listing card shows: the listing's key, title, images, price and category, its
 * owner's key, name and image, favorite and ownership flags, and optional conversation and
 * delivery keys.
 */
package app.listing.model

import lanviria.backend.model.Image
import lanviria.backend.model.Price

class ListingCard(
        val key: String,
        val title: String,
        val images: List<Image>,
        val price: Price,
        isDeliveryAvailable: Boolean, // Accepted but not stored
        val userKey: String,
        val userName: String,
        val userImage: String,
        val isFavorite: Boolean,
        val isOwn: Boolean,
        val conversationKey: String?,
        val deliveryKey: String?,
        val categoryKey: String
)
