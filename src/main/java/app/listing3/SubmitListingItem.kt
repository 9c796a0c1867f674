/*
 * Mutable holder for a listing being filled in step by step before submission; every field is
 * nullable or starts empty, and manualPosition starts false alongside a null position.
 */
package app.listing3

import lanviria.backend.model.Image
import lanviria.database.room.models.SimpleUser
import lanviria.location.data.remote.PositionDto
import java.util.Currency

data class SubmitListingItem(
    var title: String? = null,
    var titleRecognition: String? = null,
    var description: String? = null,
    var categoryId: String? = null,
    var price: String? = null,
    var currency: Currency? = null,
    var images: MutableList<Image> = mutableListOf(),
    var tags: MutableList<String> = mutableListOf(),
    var position: PositionDto? = null,
    var manualPosition: Boolean = false,
    var owner: SimpleUser? = null,
)
