package app.listing.model

import country.Country
import java.util.Date
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.listing.data.remote.ListingStatus
import lanviria.location.data.remote.PositionDto
import lanviria.user.data.remote.UserPreviewDto

/** Listing that is published. */
data class PublishedListing(
    val updatedAt: Date?,
    val createdAt: Date?,
    override val description: String?,
    override val title: String,
    override val key: String,
    override val status: ListingStatus,
    override val price: Price,
    override val images: List<Image>,
    override val position: PositionDto?,
    override val category: String,
    override val tags: List<String>,
    override val owner: UserPreviewDto,
    val country: Country?
) : ListingInfo
