package app.config.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The message pinned on top of the home feed, as the remote "pinned_message" JSON gives it.
 */
data class PinnedMessage(
    @JsonProperty("title") val title: String,
    @JsonProperty("subtitle") val subtitle: String,
    @JsonProperty("img_url") val imgUrl: String? = null,
    @JsonProperty("animation_url") val animationUrl: String? = null,
    @JsonProperty("url") val url: String,
)
