/*
 * Maps a JSON reply's "country" and "categories" fields onto a country code and a category list.
 */
package lanviria.category.data.remote

import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.backend.model.Category

data class CategoriesResponse(@field:JsonProperty("country") val countryCode: String,
                              @field:JsonProperty("categories") val categories: List<Category>)
