/*
 * Holds one listing from a search response as read by Jackson. The three user fields are ignored
 * as JSON fields and are set only through the annotated private setter `unpackNestedUser`, which
 * Jackson calls when it reads the nested "user" object.
 */
package lanviria.listing.data.remote

import keys.UserKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.search.data.remote.ListingDto

data class ListingSearchDto(
    @field:JsonProperty("title") val title: String,
    @field:JsonProperty("price") val price: Price,
    @field:JsonProperty("id") val key: UserKey<ListingDto>,
    @field:JsonProperty("pictures") val images: List<Image>,
    @field:JsonProperty("is_valid_for_delivery") val isDeliveryAvailable: Boolean,
    @field:JsonProperty("category") val categoryKey: String,
    @field:JsonIgnore private var userKey: String?,
    @field:JsonIgnore private var userImage: String?,
    @field:JsonIgnore private var userName: String?
) {

    /**
     * Throws NullPointerException when the field is still null, for example when the response had
     * no "user" object.
     */
    fun userImage(): String {
        return this.userImage!!
    }

    fun userKey(): String {
        return this.userKey!!
    }

    fun userName(): String {
        return this.userName!!
    }

    // Flattens the nested "user" object into the user fields.
    @JsonProperty("user")
    private fun unpackNestedUser(user: Map<String, Any>) {
        // Requires the user object to contain a "picture" map; if that key is missing, the cast
        // fails and reading the whole listing fails.
        val picture = user["picture"] as Map<*, *>

        // Each value is stored as given. A missing key leaves its field null, so the matching
        // accessor throws later.
        this.userKey = user["id"] as String?
        this.userImage = picture["path"] as String?
        this.userName = user["firstname"] as String?
    }
}
