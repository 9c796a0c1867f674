/*
 * Body of the tags-category prediction call; Jackson writes each field under its JsonProperty
 * name.
 */
package lanviria.api.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class TagCategoryPredictionRequest(
        @JsonProperty("locale") val locale: String,
        @JsonProperty("language") val language: String,
        @JsonProperty("image_url") val image_url: String
)
