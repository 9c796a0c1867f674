/*
 * Holds the row data for a listing in delivery: the shared listing fields plus an optional
 * Position with its non-null positionText, a nullable deliveryStatus, a required deliveryKey and
 * the pendingToConfirm flag.
 */
package app.listing2

import app.category.CategoryItem
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.location.data.Position

data class InDeliveryListingViewItem(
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
    val deliveryStatus: String?,
    val deliveryKey: String,
    val pendingToConfirm: Boolean
)
