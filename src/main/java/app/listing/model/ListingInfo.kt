/*
 * Declares the read-only properties common to listing types; PublishedListing overrides each of
 * them and adds dates and a country.
 */
package app.listing.model

import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.listing.data.remote.ListingStatus
import lanviria.location.data.remote.PositionDto
import lanviria.user.data.remote.UserPreviewDto

/** Common listing properties. */
interface ListingInfo {

    val status: ListingStatus

    val title: String

    /**
     * Nullable here, though PublishedListing narrows it to a non-null String.
     */
    val key: String?

    val description: String?

    val price: Price

    val category: String

    val images: List<Image>

    val position: PositionDto?

    val tags: List<String>

    val owner: UserPreviewDto

}
