/*
 * Holds the row data for an owner's listing, with the isPublished, isSold and isExpired flags.
 * Unlike the in-delivery and featured items, its key is nullable; position is optional while
 * positionText is always set.
 */
package app.listing2

import app.category.CategoryItem
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.location.data.Position

data class OwnerListingViewItem(
    val key: String?,
    val images: List<Image>,
    val title: String,
    val description: String?,
    val ownerKey: String?,
    val ownerName: String,
    val ownerImage: Image,
    val price: Price,
    val displayTags: List<String>,
    val category: CategoryItem?,
    val isPublished: Boolean,
    val isSold: Boolean,
    val isExpired: Boolean,
    val position: Position?,
    val positionText: String

)
