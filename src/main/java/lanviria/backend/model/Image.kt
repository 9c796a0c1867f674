/*
 * Serializable image model in which the JSON path key fills url; width, height and color default
 * to 0 when not passed.
 */
package lanviria.backend.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@Keep
data class Image(
    @JsonProperty("path")
    val url: String,
    @JsonProperty("width")
    val width: Int = 0,
    @JsonProperty("height")
    val height: Int = 0,
    @JsonProperty("color")
    val color: Int = 0,
) : Serializable
