/*
 * Holds the text, images, colours, styling flags and link for one featured banner, read from JSON.
 */
package lanviria.config.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Several JSON keys differ from the property names: headline maps to headLine, button_text to
 * actionText, background_color to color and background_image to background. Only background is
 * nullable.
 */
@Keep
data class FeaturedBannerDto(
    @field:JsonProperty("title")
    val title: String,
    @field:JsonProperty("headline")
    val headLine: String,
    @field:JsonProperty("button_text")
    val actionText: String,
    @field:JsonProperty("image")
    val image: String,
    @field:JsonProperty("background_color")
    val color: String,
    @field:JsonProperty("background_image")
    val background: String?,
    @field:JsonProperty("is_light")
    val isLight: Boolean,
    @field:JsonProperty("is_button_outlined")
    val isButtonOutlined: Boolean,
    @field:JsonProperty("url")
    val url: String
)
