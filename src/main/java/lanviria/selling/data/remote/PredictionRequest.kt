/*
 * Carries the locale, language and image URL sent when requesting predictions for an image.
 */
package lanviria.selling.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class PredictionRequest(
    @field:JsonProperty("locale") val locale: String,
    @field:JsonProperty("language") val language: String,
    @field:JsonProperty("image_url") val imageUrl: String
)
