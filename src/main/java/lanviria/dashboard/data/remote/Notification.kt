/*
 * Holds one notification as Jackson reads it from JSON, with each constructor parameter bound to a
 * JSON key. The key "created" fills time and "markAsRead" fills isRead, which defaults to false
 * when the key is absent.
 */
package lanviria.dashboard.data.remote

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class Notification @JsonCreator constructor(
    @field:JsonProperty("id") val id: Int,
    @field:JsonProperty("title") val title: String?,
    @field:JsonProperty("category") val category: String?,
    @field:JsonProperty("message") val message: String?,
    @field:JsonProperty("link") val link: String?,
    @field:JsonProperty("image") val image: String?,
    @field:JsonProperty("created") val time: Long,
    @field:JsonProperty("markAsRead") val isRead: Boolean? = false)
