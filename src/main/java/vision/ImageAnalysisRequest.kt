package vision

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Body of the vision call: the uploaded picture to name.
 */
data class ImageAnalysisRequest(
    @field:JsonProperty("image_url") val imageUrl: String
)
