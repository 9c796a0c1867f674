/*
 * Jackson-mapped payload that pairs a seller key, read from JSON field "seller-id", with a list of
 * featured banners.
 */
package lanviria.search.featured.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.config.data.remote.FeaturedBannerDto

@Keep
data class FeaturedDto(
  @field:JsonProperty("seller-id")
  val sellerKey: String,
  @field:JsonProperty("banners")
  val banners: List<FeaturedBannerDto>
)
