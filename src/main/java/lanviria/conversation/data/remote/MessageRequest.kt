package lanviria.conversation.data.remote

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * To contact someone you need all of those parameters.
 */
data class MessageRequest(
    @field:JsonProperty("message")
    val content: String,

    @field:JsonProperty("to_user")
    val user: String,

    @field:JsonProperty("classified")
    val listing: String
)
