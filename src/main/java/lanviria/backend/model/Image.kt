package lanviria.backend.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

@Keep
data class Image(
    @field:JsonProperty("path")
    val url: String,
    @field:JsonProperty("width")
    val width: Int = 0,
    @field:JsonProperty("height")
    val height: Int = 0,
    @field:JsonProperty("color")
    val color: Int = 0,
) : Serializable
