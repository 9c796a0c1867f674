/*
 * Handles incoming Firebase push messages and sets up notification channels. handleRemoteMessage
 * parses a payload and posts or cancels the notifications built by the factory, unless
 * notifications are disabled or the message belongs to the open conversation. It then schedules
 * sync jobs for the category, and any failure goes to the error reporter instead of being thrown.
 * Channel IDs are the factory's Type names, the same strings compared against payload categories.
 * createNotificationChannels does nothing below Android O.
 */
package lanviria.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationManagerCompat

import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.RemoteMessage
import com.mypopsy.android.R

import lanviria.analytics.ErrorReporter
import lanviria.conversation.sync.SyncMessagesJob
import lanviria.jobv2.SyncAnnoncesJob
import lanviria.jobv2.SyncFavoritesJob
import lanviria.jobv2.SyncFeedJob
import lanviria.push.notification.PushNotificationFactory
import lanviria.push.notification.PushNotificationPayload
import lanviria.push.utils.getNotificationPriority

class PushManager(
        private val context: Context,
        private val objectMapper: ObjectMapper,
        private val notificationManager: NotificationManager,
        private val notificationManagerCompat: NotificationManagerCompat,
        private val pushNotificationFactory: PushNotificationFactory,
        private val errorReporter: ErrorReporter) {

    fun handleRemoteMessage(message: RemoteMessage) {
        try {
            val payload = getPayloadFromRemoteMessage(message)
            // Jobs are still scheduled when the notification is suppressed, but an exception from
            // parsing or from the factory skips scheduling as well.
            if (shouldShowNotification(payload)) {
                pushNotificationFactory.create(payload)
                        .forEach {
                            // The factory yields id and notification pairs; a null notification
                            // cancels whatever is posted under that id.
                            if (it.second != null) {
                                notificationManagerCompat.notify(it.first, it.second!!)
                            } else {
                                notificationManagerCompat.cancel(it.first)
                            }
                        }
            }
            scheduleJobForPush(payload.category)

        } catch (e: Exception) {
            errorReporter.handleSilentException(TAG + " - handleRemoteMessage()", e)
        }
    }

    fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        // Listings and messages get high importance; favorites, reviews, promotions, info and
        // keyword use default importance.
        val channels = arrayListOf<NotificationChannel>()
        channels += NotificationChannel(
                PushNotificationFactory.Type.LISTING.name,
                context.getString(R.string.notification_channel_listings),
                NotificationManager.IMPORTANCE_HIGH
        )

        channels += NotificationChannel(
                PushNotificationFactory.Type.MESSAGE.name,
                context.getString(R.string.notification_channel_messages),
                NotificationManager.IMPORTANCE_HIGH
        )

        channels += NotificationChannel(
                PushNotificationFactory.Type.FAVORITE.name,
                context.getString(R.string.notification_channel_favorites),
                NotificationManager.IMPORTANCE_DEFAULT
        )

        channels += NotificationChannel(
                PushNotificationFactory.Type.REVIEW.name,
                context.getString(R.string.notification_channel_reviews),
                NotificationManager.IMPORTANCE_DEFAULT
        )

        channels += NotificationChannel(
                PushNotificationFactory.Type.PROMOTION.name,
                context.getString(R.string.notification_channel_promotions),
                NotificationManager.IMPORTANCE_DEFAULT
        )

        channels += NotificationChannel(
                PushNotificationFactory.Type.INFO.name,
                context.getString(R.string.notification_channel_information),
                NotificationManager.IMPORTANCE_DEFAULT
        )

        channels += NotificationChannel(
                PushNotificationFactory.Type.KEYWORD.name,
                context.getString(R.string.notification_channel_keyword),
                NotificationManager.IMPORTANCE_DEFAULT
        )

        notificationManager.createNotificationChannels(channels)
    }

    /**
     * Only LISTING, MESSAGE and FAVORITE trigger a category-specific sync. Every push, including a
     * null category or one such as REVIEW, still schedules the feed sync.
     */
    private fun scheduleJobForPush(category: String?) {
        when (category) {
            PushNotificationFactory.Type.LISTING.name -> {
                SyncAnnoncesJob.scheduleJob()
            }

            PushNotificationFactory.Type.MESSAGE.name -> {
                SyncMessagesJob.scheduleJob()
            }

            PushNotificationFactory.Type.FAVORITE.name -> {
                SyncFavoritesJob.scheduleJob()
            }
        }
        SyncFeedJob.scheduleJob()
    }

    private fun getPayloadFromRemoteMessage(remoteMessage: RemoteMessage): PushNotificationPayload {
        // A JSON string under the payload key is read with Jackson, which throws on malformed
        // input, and its priority is replaced by the message's priority. Messages without that key
        // are built from the RemoteMessage itself.
        val payload = if (remoteMessage.data != null && remoteMessage.data.containsKey(KEY_PAYLOAD)) {
            objectMapper.readValue<PushNotificationPayload>(remoteMessage.data[KEY_PAYLOAD], PushNotificationPayload::class.java)
                    .apply { priority = getNotificationPriority(remoteMessage.priority) }
        } else {
            PushNotificationPayload.from(remoteMessage)
        }
        return payload
    }

    private fun shouldShowNotification(payload: PushNotificationPayload): Boolean {
        // A message is hidden when its category is MESSAGE and its title equals
        // CURRENT_CONVERSATION_USER, for example a message titled with the user whose conversation
        // is open. If both are null they also count as equal.
        return notificationManagerCompat.areNotificationsEnabled()
                && (PushNotificationFactory.Type.MESSAGE.name != payload.category
                || CURRENT_CONVERSATION_USER != payload.title)
    }

    companion object {
        private val TAG = PushManager::class.java.simpleName
        private const val KEY_PAYLOAD = "payload"
        /**
         * Shared mutable state read by every PushManager to suppress pushes for the open
         * conversation; it is null until set.
         */
        var CURRENT_CONVERSATION_USER: String? = null
    }
}
