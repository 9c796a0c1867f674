/*
 * Holds the row data for a featured listing: the shared listing fields plus isFavorite, rawTags
 * kept apart from displayTags, and an optional originalPrice as a Float beside price.
 */
package app.listing2

import app.category.CategoryItem
import lanviria.backend.model.Image
import lanviria.backend.model.Price

data class FeaturedDeviceListingViewItem(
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
    val isFavorite: Boolean,
    val rawTags: List<String>,
    val originalPrice : Float?
)
