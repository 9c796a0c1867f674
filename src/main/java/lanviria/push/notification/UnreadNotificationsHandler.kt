package lanviria.push.notification

import androidx.core.app.NotificationManagerCompat

import lanviria.preferences.LanviriaPreferences

class UnreadNotificationsHandler(
    private val notificationManager: NotificationManagerCompat,
    private val preferences: LanviriaPreferences
) {

    fun getUnreadNotifications(): Array<PushNotificationPayload> =
        preferences.unreadNotifications ?: arrayOf()

    fun addNotification(payload: PushNotificationPayload) {
        preferences.unreadNotifications = getUnreadNotifications().toMutableSet()
            .apply { add(payload) }
            .toTypedArray()
    }

    fun removeNotification(notificationId: Int, notificationUrl: String?) {

        if (notificationId == PushNotificationFactory.NOTIFICATION_GROUP_ID) {
            //All Summary notifications are cleared
            preferences.unreadNotifications = arrayOf()
            notificationManager.cancelAll()
        } else {

            /*
             * Cancel the notification itself.
             */
            notificationManager.cancel(notificationId)

            /*
             * Remove it from unread notifications and we cancel the notification if it has
             * same id than current or same link to any other notification.
             */
            val newUnreadNotifications: MutableList<PushNotificationPayload> = mutableListOf()
            getUnreadNotifications().forEach { pushNotification ->
                if (pushNotification.id != notificationId && pushNotification.link != notificationUrl) {
                    newUnreadNotifications.add(pushNotification)
                } else {
                    notificationManager.cancel(pushNotification.id)
                }
            }

            /*
             * We update current notifications with new.
             */
            preferences.unreadNotifications = newUnreadNotifications.toTypedArray()
        }

    }

    /**
     * Removing from notification drawer all notifications of a single conversation
     */
    fun removeNotificationForConversation(listingId: String) {

        /*
         * Remove from unread notifications those whose link contains the listing id and
         * cancel their notification.
         */
        val newUnreadNotifications: MutableList<PushNotificationPayload> = mutableListOf()
        getUnreadNotifications().forEach { pushNotification ->
            if( !pushNotification.link.isNullOrBlank()
                && pushNotification.link.contains(listingId) ) {

                notificationManager.cancel(pushNotification.link.hashCode())
            } else {
                newUnreadNotifications.add(pushNotification)
            }
        }

        /*
         * We update current notifications with new.
         */
        preferences.unreadNotifications = newUnreadNotifications.toTypedArray()

    }

}
