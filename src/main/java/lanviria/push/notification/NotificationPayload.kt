/*
 * Holds the fields of a push notification, mapped to JSON keys for Jackson, with null fields
 * omitted when written. A second constructor builds the payload from a Firebase RemoteMessage. It
 * takes the id from the message id, the category from the notification's channel id, and the
 * title, body, icon, image and link from its notification part. When the notification part is
 * absent, those text fields are null, while id and category still get fallbacks.
 */
package lanviria.push.notification

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.google.firebase.messaging.RemoteMessage
import java.text.NumberFormat
import java.text.ParsePosition
import util.toFlag

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
data class NotificationPayload
/**
 * When called from Kotlin without these arguments, priority defaults to 0, time to the moment of
 * construction and isRead to false.
 */
@JsonCreator constructor(
    @field:JsonProperty("id") val id: Int,
    @field:JsonProperty("category") val category: String?,
    @field:JsonProperty("title") val title: String?,
    @field:JsonProperty("message") val message: String?,
    @field:JsonProperty("icon") val icon: String?,
    @field:JsonProperty("image") val image: String?,
    @field:JsonProperty("link") val link: String?,
    @field:JsonProperty("priority") var priority: Int? = 0,
    @field:JsonProperty("time") val time: Long = System.currentTimeMillis(),
    @field:JsonProperty("markAsRead") val isRead: Boolean? = false
) {

    // Stamps time with the moment of receipt and converts the message priority through toFlag;
    // isRead keeps its false default.
    constructor(remoteMessage: RemoteMessage) : this(
        idOf(remoteMessage),
        categoryOf(remoteMessage),
        titleOf(remoteMessage),
        messageOf(remoteMessage),
        iconOf(remoteMessage),
        imageOf(remoteMessage),
        linkOf(remoteMessage),
        priority = remoteMessage.priority.toFlag(),
        time = System.currentTimeMillis()
    )

    companion object {
        const val PAYLOAD_KEY = "payload"

        // The message id is parsed with the default locale's NumberFormat, so "1,234" becomes 1234
        // where a comma groups digits. A null, blank or non-numeric id falls back to the current
        // time truncated to Int.
        private fun idOf(remoteMessage: RemoteMessage): Int {
            // Parsing starts at position 0 and stops at the first character it cannot read, so
            // "12ab" gives 12, while "ab12" parses nothing and falls back to the time.
            return remoteMessage.messageId
            ?.let { s -> s.takeIf(String::isNotBlank)?.let { NumberFormat.getInstance().parse(it, ParsePosition(0))?.toInt() } } ?: System.currentTimeMillis().toInt()
        }

        // Valid only when the channel id exactly matches a NotificationType constant name; valueOf
        // is case-sensitive, so null, "info" or any other string falls back to INFO.
        private fun categoryOf(remoteMessage: RemoteMessage): String {
            val category = remoteMessage.notification?.channelId

            return try {
                requireNotNull(category).let { t ->
                    NotificationFactory.NotificationType.valueOf(t).name
                }
            } catch (ignored: Exception) {
                NotificationFactory.NotificationType.INFO.name
            }
        }

        private fun titleOf(remoteMessage: RemoteMessage): String? {
            return remoteMessage.notification?.title
        }

        private fun messageOf(remoteMessage: RemoteMessage): String? {
            return remoteMessage.notification?.body
        }

        private fun iconOf(remoteMessage: RemoteMessage): String? {
            return remoteMessage.notification?.icon
        }

        // The Uri values are turned into strings so the payload holds plain text; each is null
        // when absent.
        private fun imageOf(remoteMessage: RemoteMessage): String? {
            return remoteMessage.notification?.imageUrl?.toString()
        }

        private fun linkOf(remoteMessage: RemoteMessage): String? {
            return remoteMessage.notification?.link?.toString()
        }
    }

}
