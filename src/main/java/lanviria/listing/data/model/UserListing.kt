/*
 * Holds a listing as kept on the device: the ListingInfo fields plus timestamps, an optional sync
 * state and reasons, and two values derived when the object is built.
 */
package lanviria.listing.data.model

import app.listing.model.ListingInfo
import sync.SyncStatus
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.listing.data.remote.ListingStatus
import lanviria.location.data.remote.PositionDto
import lanviria.user.data.remote.UserPreviewDto
import java.util.Date

data class UserListing(
  val updatedAt: Date,
  val createdAt: Date,
  override val description: String?,
  override val title: String,
  override val key: String?,
  override val price: Price,
  override val images: List<Image>,
  override val position: PositionDto,
  override val category: String,
  override val tags: List<String>,
  override val status: ListingStatus,
  override val owner: UserPreviewDto,
  val syncStatus: SyncStatus? = null,
  val errorReason: String? = null,
  val rejectedReason: String? = null,
) : ListingInfo {
  /**
   * Milliseconds since the epoch of createdAt, so two listings created in the same millisecond
   * share an id.
   */
  val localId = createdAt.time
  /**
   * True only once a key is set; copy recomputes it from the new key.
   */
  val isUploaded = key != null
}
