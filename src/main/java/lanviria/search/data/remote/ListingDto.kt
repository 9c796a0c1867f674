/*
 * Listing as read from remote JSON by Jackson, and serializable so it can be passed as a whole.
 * Most properties map one-to-one onto constructor fields, and custom deserializers convert the
 * state and the millisecond timestamps. The nested "user" object has no field of its own. Jackson
 * hands it to the private unpackNestedUser setter, which copies its id, picture path and name into
 * three ignored private vars. The owner getter then rebuilds a UserPreviewDto from them on each
 * read.
 */
package lanviria.search.data.remote

import keys.UserKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import country.Country
import java.io.Serializable
import java.util.Date
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.data.remote.utils.ListingStatusDeserializer
import lanviria.listing.data.remote.utils.MillisToDateDeserializer
import lanviria.location.data.remote.PositionDto
import lanviria.user.data.remote.UserPreviewDto

data class ListingDto(
      @field:JsonProperty("title")
      val title: String,
      @field:JsonProperty("description")
      val description: String?,
      @field:JsonProperty("price")
      val price: Price,
      @field:JsonProperty("state")
      @field:JsonDeserialize(using = ListingStatusDeserializer::class)
      val status: ListingStatus,
      @field:JsonProperty("updated_at_ms")
      @field:JsonDeserialize(using = MillisToDateDeserializer::class)
      val updatedAt: Date?,
      @field:JsonProperty("created_at_ms")
      @field:JsonDeserialize(using = MillisToDateDeserializer::class)
      val createdAt: Date?,
      @field:JsonProperty("id")
      val key: UserKey<ListingDto>,
      @field:JsonProperty("pictures")
      val images: List<Image>,
      @field:JsonProperty("is_valid_for_delivery")
      val isDeliveryAvailable: Boolean,
      @field:JsonProperty("coordinates")
      val position: PositionDto?,
      @field:JsonProperty("country")
      val countryCode: Country,
      @field:JsonProperty("category")
      val category: String,

      @field:JsonProperty("tags")
      val tags: List<String>,
      @field:JsonIgnore
      private var userKey: String?,
      @field:JsonProperty("rejection_reason")
      val rejectedReason: String?,
      @field:JsonIgnore
      private var userImage: String?,
      @field:JsonIgnore
      private var userName: String?
) : Serializable{

    @JsonProperty("user")
    private fun unpackNestedUser(user: Map<String, Any>) {
        // If "picture" is absent or not an object, the image stays null and owner is null.
        val pictureMap = user["picture"] as? Map<*, *>
        // Each value is cast to String?, so an absent key gives null, but a non-string value
        // throws and deserialization fails.
        userKey = user["id"] as String?
        userImage = pictureMap?.get("path") as String?
        userName = (user["firstname"] as String?) ?: user["username"] as String?
    }


    /**
     * Null unless all three parts were set. A user with no picture object therefore yields no
     * owner, even when an id and a name are present.
     */
    val owner: UserPreviewDto?
        get() = if (userKey != null && userImage != null && userName != null)
            /**
             * checkNotNull is needed because the vars are mutable, so the null checks above cannot
             * smart-cast them.
             */
            UserPreviewDto(UserKey(checkNotNull(userKey)), checkNotNull(userName), Image(checkNotNull(userImage)))
        else
            null
}
