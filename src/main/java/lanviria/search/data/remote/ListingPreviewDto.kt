/*
 * Small listing preview mapped by Jackson from the id, title, image and price properties. @Keep
 * stops shrinking tools from removing or renaming the class, which reflection-based mapping
 * depends on.
 */
package lanviria.search.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.Image
import lanviria.backend.model.PriceDto

@Keep
data class ListingPreviewDto(@field:JsonProperty("id")
                             val key: String,
                             @field:JsonProperty("title")
                             val title: String,
                             @field:JsonProperty("image")
                             val image: Image,
                             @field:JsonProperty("price")
                             val price: PriceDto)
