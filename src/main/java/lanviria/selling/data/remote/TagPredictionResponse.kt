/*
 * Holds the predicted tags as a non-nullable list of strings.
 */
package lanviria.selling.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class TagPredictionResponse(
    @field:JsonProperty("tags") val tags: List<String>
)
