/*
 * Holds the image URL read from the JSON "url" field.
 */
package lanviria.api.entities

import com.fasterxml.jackson.annotation.JsonProperty

data class ImageUploadResponse(
  @JsonProperty("url")
  val url: String
)
