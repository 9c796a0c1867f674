/*
 * Holds a listing's title, image, price and typed id, serializable through Jackson under the
 * annotated JSON names and through Java serialization.
 */
package lanviria.database.room.models

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import keys.UserKey
import app.listing.model.ListingInfo
import lanviria.backend.model.Image
import lanviria.backend.model.Price

@Keep
data class SimpleListing(
    @field:JsonProperty("title") val title: String,
    @field:JsonProperty("image") val image: Image,
    @field:JsonProperty("price") val price: Price,
    @field:JsonProperty("id") val id: UserKey<ListingInfo>
) : Serializable {
    /**
     * The getter calls id.name() on each read, so key follows id.
     */
    val key: String
        get() = id.name()
}
