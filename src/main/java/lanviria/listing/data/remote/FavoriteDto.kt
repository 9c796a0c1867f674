/*
 * Maps one favorite from JSON with Jackson: created_at becomes a Date through
 * SecondsToDateDeserializer, and the classified object becomes a ListingDto.
 */
package lanviria.listing.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import lanviria.listing.data.remote.utils.SecondsToDateDeserializer
import lanviria.search.data.remote.ListingDto
import java.util.Date

@Keep
data class FavoriteDto(
  @field:JsonProperty("created_at")
  @field:JsonDeserialize(using = SecondsToDateDeserializer::class)
  val createdAt: Date,
  @field:JsonProperty("classified")
  val listing: ListingDto
)
