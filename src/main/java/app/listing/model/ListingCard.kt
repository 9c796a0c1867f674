package app.listing.model

import lanviria.backend.model.Image
import lanviria.backend.model.Price

/**
 * This is a plain class, not a data class, so two cards with equal fields are still unequal.
 */
class ListingCard(
        val listingKey: String,
        val title: String,
        val images: List<Image>,
        val price: Price,
        isDeliverable: Boolean, // Accepted but not stored
        val subtitle: String?,
        val badge: String?,
        val ownerImage: String,
        val isFeatured: Boolean,
        val isNew: Boolean,
        val priceLabel: String?,
        val distanceLabel: String?,
        val categoryKey: String
)
