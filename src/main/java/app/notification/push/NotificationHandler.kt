package app.notification.push

import android.app.Notification
import android.os.Build
import analytics.AnalyticsTracker
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import app.events.EventBusApi
import app.preferences.UserSession
import app.sync2.SyncScheduler
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.messaging.RemoteMessage
import com.mypopsy.android.R
import event.NotificationReceivedEvent
import lanviria.background.SyncConversationsWorker
import lanviria.background.SyncFavoritesWorker
import lanviria.push.notification.NotificationFactory
import lanviria.push.notification.NotificationPayload
import session.listener.SessionCallback
import util.toFlag

class NotificationHandler(
    private val objectMapper: ObjectMapper,
    private val notifications: NotificationManagerCompat,
    private val notificationFactory: NotificationFactory,
    private val preferences: UserSession,
    private val analytics: AnalyticsTracker,
    private val syncScheduler: SyncScheduler,
    private val bus: EventBusApi,
) : SessionCallback() {

    /**
     * Accepts data messages with a JSON "payload" and plain notification messages; nothing else.
     */
    override fun accepts(message: RemoteMessage): Boolean {
        return message.data.containsKey("payload") || message.notification != null
    }

    override fun onReset() {
    }

    override fun update(message: RemoteMessage) {
        // A data "payload" takes precedence over the notification block, and the message priority
        // is copied onto it as a flag.
        val notificationPayload = if (message.data.containsKey("payload")) {
            val json = message.data["payload"]
            val payload = objectMapper.readValue(json, NotificationPayload::class.java)
            payload.priority = message.priority.toFlag()
            payload
        } else {
            NotificationPayload(message)
        }
        // Parsing runs before this check, so malformed payload JSON throws even when notifications
        // are disabled.
        if (!notifications.areNotificationsEnabled()) {
            return
        }
        // A MESSAGE from the user whose conversation is on screen (lastMessageTitle) is not shown,
        // stored or logged; only the conversations sync, so that the screen shows it.
        if ("MESSAGE" == notificationPayload.category && lastMessageTitle == notificationPayload.title) {
            SyncConversationsWorker.enqueue(SyncConversationsWorker.SyncType.REMOTE)
            return
        }
        // Snapshot read before this payload is stored, so it never contains the incoming
        // notification.
        val unreadNotifications = getUnreadNotifications().toMutableList()
        val result = mutableListOf<Pair<Int, Notification?>>()
        with(notificationPayload) {
            category?.let {
                val map = mapOf(
                    "notification_type" to category
                )
                notificationFactory.analytics.providers.forEach { provider ->
                    provider.logEvent("on_notification_received", map)
                }
            }
        }
        // DELIVERY notifications are shown only while the remote flag is enabled; storing and
        // syncing below still run.
        if (notificationPayload.category != "DELIVERY" || notificationFactory.remoteConfiguration.isDeliveryLoggiEnabled()) {
            if (notificationPayload.category == "MESSAGE") {
                val messages = unreadNotifications.filter {
                    it.category == "MESSAGE" && it.link == notificationPayload.link
                }
                // Counts stored entries only: two earlier unread messages for the same link give
                // one bundled notification.
                val messageNotification = if (messages.size > 1) {
                    // The link hash is the id, so each bundle for a link replaces the last; throws
                    // if the link is null.
                    val id = notificationPayload.link!!.hashCode()
                    val me = Person.Builder().apply {
                        setName(notificationPayload.title)
                    }.build()
                    val style = NotificationCompat.MessagingStyle(me)
                    messages.forEach {
                        style.addMessage(it.message, it.time, me)
                    }
                    val builder = NotificationCompat.Builder(notificationFactory.context, "MESSAGE").apply {
                        setPriority(NotificationCompat.PRIORITY_MAX)
                        setColor(ContextCompat.getColor(notificationFactory.context, R.color.primary))
                        setStyle(style)
                        setContentTitle(notificationPayload.title)
                        setContentText(
                            notificationFactory.context.getString(
                                R.string.notifications_message_title_many,
                                messages.size
                            )
                        )
                        val contentIntent =
                            notificationFactory.createPendingIntent("ACTION_SHOW", id, notificationPayload.link)
                        setContentIntent(contentIntent)
                        val deleteIntent =
                            notificationFactory.createPendingIntent("ACTION_DELETE", id, notificationPayload.link)
                        setDeleteIntent(deleteIntent)
                        setCategory("msg")
                        // 43789 is the shared group key, and also the summary notification's id
                        // below.
                        setGroup(43789.toString())
                        setSmallIcon(R.drawable.ic_outline_tag)
                        setAutoCancel(true)
                        notificationFactory.attachImages(this, null, notificationPayload.icon)
                        notificationFactory.addReplyAction(this, id, notificationPayload.link)
                    }
                    id to builder.build()
                } else {
                    notificationFactory.createNotification(notificationPayload)
                }
                result.add(messageNotification)
            } else {
                result.add(notificationFactory.createNotification(notificationPayload))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // summary
                // Set.add returns false for repeats, so one entry is kept per distinct link. Links
                // A, A, B give 2 entries and a summary.
                val messages = mutableSetOf<String?>()
                val summaries = unreadNotifications.filter {
                    messages.add(it.link)
                }
                // With fewer than two distinct links the summary is null and gets cancelled below.
                val summaryNotification = if (summaries.size > 1) {
                    val builder = NotificationCompat.Builder(notificationFactory.context, "INFO").apply {
                        setColor(ContextCompat.getColor(notificationFactory.context, R.color.primary))
                        val contentIntent =
                            notificationFactory.createPendingIntent("ACTION_SHOW", 43789, null)
                        setContentIntent(contentIntent)
                        val deleteIntent =
                            notificationFactory.createPendingIntent("ACTION_DELETE", 43789, null)
                        setDeleteIntent(deleteIntent)
                        setSmallIcon(R.drawable.ic_outline_tag)
                        setGroup(43789.toString())
                        setOnlyAlertOnce(true)
                        setGroupSummary(true)
                        setAutoCancel(true)
                    }
                    builder.build()
                } else null
                // Added after the individual notifications, so the summary is posted or cancelled
                // last.
                result.add(43789 to summaryNotification)
            }
        }
        // A null notification cancels that id rather than posting.
        result.forEach { attempt ->
            if (attempt.second != null) {
                notifications.notify(attempt.first, attempt.second!!)
            } else {
                notifications.cancel(attempt.first)
            }
        }
        val eventsList = mutableListOf<NotificationPayload>()
        eventsList.addAll(getUnreadNotifications())
        eventsList.add(notificationPayload)
        // Equal payloads are dropped, keeping the first occurrence and the order.
        val uniqueNotifications = getUniqueItemsAsList(eventsList)
        preferences.storeUnreadNotifications(uniqueNotifications.toTypedArray())
        // Each category triggers its own sync; unlisted categories only store the payload and post
        // the event.
        when (notificationPayload.category) {
            "FAVORITE" -> {
                // fetch the remote favorites
                SyncFavoritesWorker.enqueue(SyncFavoritesWorker.SyncType.REMOTE)
            }
            "DELIVERY" -> {
                syncScheduler.syncConversations()
            }
            "LISTING" -> {
                syncScheduler.enqueueRemoteListingsSync()
            }
            "MESSAGE" -> {
                SyncConversationsWorker.enqueue(SyncConversationsWorker.SyncType.REMOTE)
                analytics.providers.forEach {
                    it.logEvent("message_receive", null)
                }
            }
            else -> {
                // ignored
            }
        }
        bus.post(NotificationReceivedEvent())
    }

    /**
     * The stored unread notifications, oldest first.
     */
    val unreadNotifications: Array<NotificationPayload>
        @JvmName("readUnreadNotifications") get() = getUnreadNotifications()

    fun cancelNotification(id: Int) {
        notifications.cancel(id)
    }

    fun storeUnreadNotifications(unread: List<NotificationPayload>) {
        preferences.storeUnreadNotifications(unread.toTypedArray())
    }

    /**
     * Removes every shown notification and forgets the unread ones.
     */
    fun clear() {
        notifications.cancelAll()
        storeUnreadNotifications(emptyList())
    }

    /**
     * Removes one notification and forgets the unread ones with its link.
     */
    fun dismiss(id: Int, link: String?) {
        cancelNotification(id)
        storeUnreadNotifications(getUnreadNotifications().filter { it.link != link })
    }

    private fun getUniqueItemsAsList(items: List<NotificationPayload>): List<NotificationPayload> {
        return LinkedHashSet<NotificationPayload>(items.size).apply {
            addAll(items)
        }.toList()
    }

    /**
     * Reads under the preferences lock; a missing stored value yields an empty array.
     */
    private fun getUnreadNotifications(): Array<NotificationPayload> {
        return synchronized(preferences) {
            preferences.readStored(
                "KEY_UNREAD_NOTIFICATIONS",
                Array<NotificationPayload>::class.java
            )
        } ?: emptyArray()
    }

    companion object {
        /**
         * The first name of the other user while ConversationActivity shows their conversation,
         * and null otherwise.
         */
        var lastMessageTitle: String? = null
    }
}
