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
    var title: String,
    var description: String?,
    val price: ListingPriceDbo,
    var status: ListingStatus,
    var category: String,
    var position: PositionDto,
    val deliveryDisplayKey: String?,
    val imageUrls: MutableList<Image>,
    val tags: List<String>,
    val createdAt: Date,
    val updatedAt: Date,
    val simpleUser: SimpleUser,
) {
    val images: MutableList<Image> get() = imageUrls
}
