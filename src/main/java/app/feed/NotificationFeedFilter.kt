/*
 * Decides whether a remote notification may reach the feed. Its category must be in a fixed set,
 * and DELIVERY passes only while a remote configuration flag is on. Its payload must then convert
 * to a notification item without throwing, and title, message, category and link must all be
 * non-null.
 */
package app.feed

import app.settings.SettingsJsonParser
import lanviria.dashboard.data.remote.Notification

/**
 * Keeps only notifications of a supported category that can be turned into feed items.
 */
class NotificationFeedFilter(private val dependencies: FeedDependencies) : (Notification) -> Boolean {
    override fun invoke(notification: Notification): Boolean {
        val isOfKnownCategory = when(notification.category) {
            "LISTING",
            "MESSAGE",
            "FAVORITE",
            "REVIEW",
            "PROMOTION",
            "INFO" -> true
            "DELIVERY" -> {
                dependencies.config.isDeliveryLoggiEnabled()
            }
            else -> false
        }
        if (isOfKnownCategory) {
            try {
                // The converted item is thrown away, because this call only checks that the
                // payload parses. A failure logs the whole notification, reports the exception and
                // rejects it.
                with(SettingsJsonParser) { notification.toNotificationItem() }
            } catch (e: Exception) {
                dependencies.errorReporter.log("Error parsing the payload $notification")
                dependencies.errorReporter.reportException("ErrorReporter", e)
                return false
            }
            return notification.title != null && notification.message != null && notification.category != null && notification.link != null
        }
        return false
    }
}
