/*
 * Converts each notification to a feed item, using the same parser extension whose exceptions the
 * feed filter already checks.
 */
package app.feed

import app.settings.SettingsJsonParser
import app.settings.NotificationItem
import lanviria.dashboard.data.remote.Notification

object NotificationItemMapper : (Notification) -> NotificationItem {
    override fun invoke(notification: Notification): NotificationItem {
        return with(SettingsJsonParser) { notification.toNotificationItem() }
    }
}
