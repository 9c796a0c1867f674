/*
 * Reads a listing in an older JSON shape with Jackson. Fields such as id, pictures, coordinates
 * and state are mapped to Kotlin names. The two _ms timestamps and the state go through custom
 * deserializers into Date and ListingStatus. Owner details arrive as a nested User, which three
 * helpers read from.
 */
package lanviria.listing.data.remote

import keys.UserKey
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.backend.model.User
import lanviria.listing.data.remote.utils.ListingStatusDeserializer
import lanviria.listing.data.remote.utils.MillisToDateDeserializer
import lanviria.location.data.remote.PositionDto
import java.util.Date

data class ListingDtoLegacy(
  @field:JsonProperty("title")
  val title: String,
  @field:JsonProperty("updated_at_ms")
  @field:JsonDeserialize(using = MillisToDateDeserializer::class)
  val updatedAt: Date,
  @field:JsonProperty("created_at_ms")
  @field:JsonDeserialize(using = MillisToDateDeserializer::class)
  val createdAt: Date,
  @field:JsonProperty("description")
  val description: String?,
  @field:JsonProperty("id")
  val key: UserKey<ListingDtoLegacy>,
  @field:JsonProperty("price")
  val price: Price,
  @field:JsonProperty("pictures")
  val images: List<Image>,
  @field:JsonProperty("coordinates")
  val position: PositionDto,
  @field:JsonProperty("category")
  val category: String,
  @field:JsonProperty("tags")
  val tags: List<String>,
  @field:JsonProperty("views")
  val views: Int,
  @field:JsonProperty("state")
  @field:JsonDeserialize(using = ListingStatusDeserializer::class)
  val status: ListingStatus,
  @field:JsonProperty("user")
  val user: User,
) {
  /**
   * Passes through the owner's picture from the nested user.
   */
  fun userImage(): Image = user.image
  /**
   * Returns the owner's key typed as UserKey<User>, distinct from key, which identifies the
   * listing itself.
   */
  fun userKey(): UserKey<User> = user.key
  fun userName(): String = user.userName
}
