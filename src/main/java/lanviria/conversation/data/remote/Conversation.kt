package lanviria.conversation.data.remote

import keys.UserKey
import com.fasterxml.jackson.annotation.JsonProperty
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import java.util.Date

/**
 * One conversation.
 *
 * @param remoteUser the remote user
 * @param listing the selected listing
 * @param lastMessage the last message of the conversation
 * @param key of a persisted conversation
 */
data class Conversation(
    @field:JsonProperty("user")
    val remoteUser: SimpleUser,

    @field:JsonProperty("listing")
    val listing: SimpleListing,

    @field:JsonProperty("last_message")
    val lastMessage: ConversationMessage,

    @field:JsonProperty("review_average")
    val reviewAverage: Float,

    @field:JsonProperty("id")
    val key: UserKey<Conversation>?,

    @field:JsonProperty("updated_at")
    val updatedAt: Date
) {
    /**
     * The key of the persisted conversation, under the name the sync code reads.
     */
    val conversationKey: UserKey<Conversation>?
        get() = key

    /**
     * Ids are split on every "-", so keys that contain "-" shift the parts. An id without "-"
     * makes extractListingFromId throw IndexOutOfBoundsException, while extractUserFromId returns
     * the whole id. Example: generateLocalId("u1", "l9") gives "u1-l9", whose user is "u1" and
     * listing "l9".
     */
    companion object {

        /**
         * Extract the listing key from the local identifier.
         * @param conversationId The conversation id.
         */
        fun extractListingFromId(conversationId: String): String = conversationId.split("-")[1]

        /**
         * Extract the user key from the local identifier.
         * @param conversationId The conversation id.
         */
        fun extractUserFromId(conversationId: String): String = conversationId.split("-").first()

        /**
         * Generates a local ID for a certain given user key and listing key.
         * The generated conversation key is based on the followings : USER_KEY-LISTING_KEY.
         * @param userKey The user key.
         * @param listingKey The listing key.
         */
        fun generateLocalId(userKey: String, listingKey: String): String = "$userKey-$listingKey"
    }

}
