/*
 * One predicted category, with title, description and key read from same-named JSON fields.
 */
package lanviria.selling.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class PredictedCategory(
    @JsonProperty("title") val title: String,
    @JsonProperty("description") val description: String,
    @JsonProperty("key") val key: String
)
