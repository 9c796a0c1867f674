/*
 * Holds a Jackson-mapped prediction: tag strings plus predicted categories and subcategories, each
 * list nullable and defaulting to empty.
 */
package lanviria.selling.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class TagsCategoryPrediction(
    @field:JsonProperty("tags") val tags: List<String>? = emptyList(),
    @field:JsonProperty("predictedCategories") val predictedCategories: List<PredictedCategory>? = emptyList(),
    @field:JsonProperty("predictedSubCategories") val predictedSubCategories: List<PredictedCategory>? = emptyList()
)
