/*
 * Holds the title, subtitle, optional media links, target link and cancel flag for a priority info
 * item, read from JSON.
 */
package lanviria.config.data.remote

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * animationUrl and imgUrl are the only nullable fields, and the JSON key is_cancelable maps to
 * canceable.
 */
@Keep
data class PriorityInfoDto(
    @field:JsonProperty("title")
    val title: String,
    @field:JsonProperty("subtitle")
    val subtitle: String,
    @field:JsonProperty("animation_url")
    val animationUrl: String?,
    @field:JsonProperty("img_url")
    val imgUrl: String?,
    @field:JsonProperty("url")
    val url: String,
    @field:JsonProperty("is_cancelable")
    val canceable: Boolean
)
