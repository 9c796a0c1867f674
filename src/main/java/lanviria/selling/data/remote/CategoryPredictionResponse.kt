/*
 * Holds category and subcategory predictions parsed from JSON; both lists are nullable, so callers
 * must handle absence.
 */
package lanviria.selling.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

data class CategoryPredictionResponse(
    @field:JsonProperty("predictedCategories") val predictedCategories: List<PredictedCategory>?,
    @field:JsonProperty("predictedSubCategories") val predictedSubCategories: List<PredictedCategory>?
)
