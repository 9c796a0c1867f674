package editing

import java.util.Date
import lanviria.backend.model.Image
import lanviria.database.room.models.SimpleUser
import lanviria.listing.data.local.ListingPriceDbo
import lanviria.listing.data.remote.ListingStatus
import lanviria.location.data.remote.PositionDto

/**
 * A listing loaded for editing: the remote listing's fields with the delivery display key and
 * the owner.
 */
data class EditableListing(
    val key: String?,
    val title: String,
    val description: String?,
    val price: ListingPriceDbo,
    val status: ListingStatus,
    val category: String,
    val position: PositionDto,
    val deliveryDisplayKey: String?,
    val imageUrls: List<Image>,
    val tags: List<String>,
    val createdAt: Date,
    val updatedAt: Date,
    val simpleUser: SimpleUser,
) {
    val images: List<Image> get() = imageUrls
}
