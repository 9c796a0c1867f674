/*
 * The display model for a notification, built by toNotificationItem. Its time is relative text,
 * and its category is resolved to a NotificationType.
 */
package app.settings

import lanviria.push.notification.NotificationFactory.NotificationType

data class NotificationItem(
        val key: Int,
        val title: String?,
        val message: String?,
        val link: String?,
        val category:NotificationType,
        val image:String?,
        val time: String

)
