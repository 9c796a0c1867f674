/*
 * Immutable data holder for one published listing: its images, title, owner, price, display tags,
 * optional category and position with display text, and a favorite flag.
 */
package app.listing2

import app.category.CategoryItem
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.location.data.Position

/**
 * As a data class it gets value equality and copy, so items with equal fields compare equal.
 */
data class PublishedListingViewItem(
    val key: String,
    val images: List<Image>,
    val title: String,
    val description: String?,
    val ownerKey: String?,
    val ownerName: String,
    val ownerImage: Image,
    val price: Price,
    val displayTags: List<String>,
    val category: CategoryItem?,
    val position: Position?,
    val positionText: String,
    val isFavorite: Boolean
)
