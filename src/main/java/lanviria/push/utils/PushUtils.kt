package lanviria.push.utils

import android.app.Notification
import android.net.Uri
import lanviria.conversation.data.local.ConversationDbo

fun getNotificationPriority(messagePriority: Int?): Int {
    // Only priority 1 maps to high; null or any other value gets default priority.
    return if(messagePriority == 1)  Notification.PRIORITY_HIGH else Notification.PRIORITY_DEFAULT
}

// Returns null when the url cannot be parsed or lacks the user or listing id
fun getConversationIdFromNotificationUrl(notificationUrl: String?): String? {
    try {
        val uri = Uri.parse(notificationUrl)
        val userId = uri.lastPathSegment
        val listingId = uri.getQueryParameter("item")
        // A missing id throws here and is returned as null below.
        return ConversationDbo.generateId(userId!!, listingId!!)
    } catch (e: Exception) {
        return null
    }

}
