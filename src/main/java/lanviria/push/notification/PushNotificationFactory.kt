/*
 * Turns push payloads into Android notifications. create first records the payload with the
 * unread-notifications handler, then reads that same unread list back. It uses the list to choose
 * a conversation-style notification or a generic one, and on Android 7+ to decide whether a group
 * summary is needed. Every notification shares one group key. Their tap, dismiss and reply intents
 * all go to NotificationBroadcastReceiver, carrying the action, a notification id and, when
 * present, the link. setImages and the share and reply action helpers decorate the builders before
 * they are built.
 */
package lanviria.push.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat

import com.mypopsy.android.R

import lanviria.util.ShareUtils
import lanviria.utils.ImageUtils

class PushNotificationFactory(
    private val context: Context,
    private val unreadNotificationsHandler: UnreadNotificationsHandler
) {

    companion object {
        private const val ACTION_SHOW = "ACTION_SHOW"
        private const val ACTION_DELETE = "ACTION_DELETE"
        private const val ACTION_REPLY = "ACTION_REPLY"

        const val EXTRA_ID = "EXTRA_ID"
        const val EXTRA_REPLY = "EXTRA_REPLY"
        const val EXTRA_URL = "EXTRA_URL"

        /**
         * Used twice: as the group key string on every notification, and as the id of the summary
         * notification itself.
         */
        internal const val NOTIFICATION_GROUP_ID = 43789 //Fixed number to group all push notifications
    }

    enum class Type {
        LISTING,
        MESSAGE,
        FAVORITE,
        REVIEW,
        KEYWORD,
        PROMOTION,
        INFO
    }

    /**
     * Each pair is a notification id and the notification to post under it. On Android 7+ a second
     * pair is added for the summary, and its notification is null when the summary is not needed,
     * so callers must handle null. The payload is added to the unread handler before anything is
     * built, so the grouping and summary checks below already count it.
     */
    fun create(pushNotificationPayload: PushNotificationPayload): List<Pair<Int, Notification?>> {

        unreadNotificationsHandler.addNotification(pushNotificationPayload)

        val notifications = mutableListOf<Pair<Int, Notification?>>()

        /*
         * NOTIFICATION.
         */
        if (pushNotificationPayload.category == Type.MESSAGE.name) {
            notifications.add(getMessageNotification(pushNotificationPayload))
        } else {
            notifications.add(getGenericNotification(pushNotificationPayload))
        }

        /*
         * SUMMARY.
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Group summaries are only built on API 24 (N) and above; older versions get just the
            // single notification.
            notifications.add(getSummaryNotification())
        }

        /* Return notifications. */
        return notifications
    }

    fun createReply(): Notification {
        return getMessageReplyNotification()
    }

    /**
     * Keeps only unread MESSAGE entries with the same link as this payload, which includes the
     * payload just recorded. For example, two unread messages with link "x" give size 2 and a
     * MessagingStyle notification with both lines, while a first message gives size 1 and the
     * generic path.
     */
    private fun getMessageNotification(pushNotificationPayload: PushNotificationPayload): Pair<Int, Notification?> {

        /*
         * Retrieve message notifications.
         */
        val messageNotifications = unreadNotificationsHandler.getUnreadNotifications()
            .filter {
                it.category == Type.MESSAGE.name &&
                        it.link == pushNotificationPayload.link
            }

        if (messageNotifications.size > 1) {

            // The id comes from the link hash, so every message on the same link replaces one
            // notification. The !! throws if link is null.
            val notificationId = pushNotificationPayload.link!!.hashCode()

            val person = pushNotificationPayload.toPerson()

            val messageStyle = NotificationCompat.MessagingStyle(person)
            messageNotifications.forEach {
                // Every message is attributed to the same Person, built from the current payload's
                // title.
                messageStyle.addMessage(it.message, it.time, person)
            }

            val builder = NotificationCompat.Builder(context, Type.MESSAGE.name)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setColor(ContextCompat.getColor(context, R.color.primary))
                .setStyle(messageStyle)
                .setContentTitle(pushNotificationPayload.title)
                .setContentText(context.getString(R.string.notifications_message_title_many, messageNotifications.size))
                .setContentIntent(getPendingIntent(ACTION_SHOW, notificationId, pushNotificationPayload.link))
                .setDeleteIntent(getPendingIntent(ACTION_DELETE, notificationId, pushNotificationPayload.link))
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setGroup(NOTIFICATION_GROUP_ID.toString())
                .setSmallIcon(R.drawable.ic_outline_tag)
                .setAutoCancel(true)

            // The image is passed as null on purpose, because setImages would otherwise replace
            // the MessagingStyle with a BigPictureStyle.
            setImages(builder, null, pushNotificationPayload.icon)

            /*
             * REPLY ACTION.
             */
            setReplyAction(builder, notificationId, pushNotificationPayload.link)

            return Pair(
                notificationId,
                builder.build()
            )

        } else {
            // A single unread message falls back to the generic builder, whose MESSAGE branch
            // still gives it the link-hash id and the reply action.
            return getGenericNotification(pushNotificationPayload)
        }
    }

    private fun getGenericNotification(pushNotificationPayload: PushNotificationPayload): Pair<Int, Notification?> {

        // This is the default id, but the MESSAGE branch returns early with a link-based id
        // instead.
        val notificationId = pushNotificationPayload.id
        // Starts on the INFO channel; each branch of the when below overrides the channel to match
        // the category.
        val builder = NotificationCompat.Builder(context, Type.INFO.name)
            .setPriority(getNotificationPriority(pushNotificationPayload.priority))
            .setColor(ContextCompat.getColor(context, R.color.primary))
            .setContentIntent(getPendingIntent(ACTION_SHOW, notificationId, pushNotificationPayload.link))
            .setDeleteIntent(getPendingIntent(ACTION_DELETE, notificationId, pushNotificationPayload.link))
            .setContentTitle(pushNotificationPayload.title)
            .setContentText(pushNotificationPayload.message)
            .setSmallIcon(R.drawable.ic_outline_tag)
            .setAutoCancel(true)

        // Images are applied before the category branches, so nothing below overrides the style
        // they set.
        setImages(builder, pushNotificationPayload.image, pushNotificationPayload.icon)

        when (pushNotificationPayload.category) {
            Type.LISTING.name -> {

                builder
                    .setGroup(NOTIFICATION_GROUP_ID.toString())
                    .setChannelId(Type.LISTING.name)
                    .setCategory(NotificationCompat.CATEGORY_SOCIAL)
                    .addAction(getShareActionFromPayload(pushNotificationPayload))
            }
            Type.MESSAGE.name -> {
                builder
                    .setGroup(NOTIFICATION_GROUP_ID.toString())
                    .setChannelId(Type.MESSAGE.name)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setPriority(NotificationCompat.PRIORITY_MAX)

                // This uses the same link-hash id as getMessageNotification, so a later grouped
                // conversation notification replaces this one instead of posting beside it.
                val messageNotificationId = pushNotificationPayload.link!!.hashCode()
                // The content and delete intents set above carried the payload id, so they are
                // rebuilt here with the link-hash id.
                builder.setContentIntent(
                    getPendingIntent(ACTION_SHOW, messageNotificationId, pushNotificationPayload.link)
                )
                    .setDeleteIntent(
                        getPendingIntent(ACTION_DELETE, messageNotificationId, pushNotificationPayload.link)
                    )
                /*
                 * REPLY ACTION.
                 */
                setReplyAction(builder, messageNotificationId, pushNotificationPayload.link)

                // Returns early so the payload id is not paired with this notification.
                return Pair(
                    messageNotificationId,
                    builder.build()
                )
            }
            Type.FAVORITE.name -> {
                builder
                    .setGroup(NOTIFICATION_GROUP_ID.toString())
                    .setChannelId(Type.FAVORITE.name)
                    .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            }
            Type.REVIEW.name -> {
                builder
                    .setGroup(NOTIFICATION_GROUP_ID.toString())
                    .setChannelId(Type.REVIEW.name)
                    .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            }
            Type.KEYWORD.name -> {
                builder
                    .setGroup(NOTIFICATION_GROUP_ID.toString())
                    .setChannelId(Type.KEYWORD.name)
                    .setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            }
            Type.PROMOTION.name -> {
                builder
                    .setGroup(NOTIFICATION_GROUP_ID.toString())
                    .setChannelId(Type.PROMOTION.name)
                    .setCategory(NotificationCompat.CATEGORY_PROMO)
            }
            else -> {
                builder
                    .setGroup(NOTIFICATION_GROUP_ID.toString())
                    .setChannelId(Type.INFO.name)
                    .setCategory(NotificationCompat.CATEGORY_SOCIAL)
            }
        }

        return Pair(
            notificationId,
            builder.build()
        )
    }

    /**
     * Has no title, no content intent and no id of its own; createReply just returns it, and
     * posting it is left to the caller.
     */
    private fun getMessageReplyNotification(): Notification {
        return NotificationCompat.Builder(context, Type.MESSAGE.name)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(ContextCompat.getColor(context, R.color.primary))
            .setContentText(context.getString(R.string.notifications_message_replied))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setGroup(NOTIFICATION_GROUP_ID.toString())
            .setSmallIcon(R.drawable.ic_outline_tag)
            .setAutoCancel(true)
            .build()
    }

    /**
     * Only 1 maps to high. For example 0, 2 or null all give default priority.
     */
    private fun getNotificationPriority(messagePriority: Int?): Int {
        return when (messagePriority) {
            1 -> NotificationCompat.PRIORITY_HIGH
            else -> NotificationCompat.PRIORITY_DEFAULT
        }
    }

    private fun getPendingIntent(
        notificationAction: String,
        notificationId: Int,
        notificationUrl: String?
    ): PendingIntent {

        // The request code comes from the current time truncated to Int. PendingIntents whose
        // intents differ only in extras count as the same, so with FLAG_UPDATE_CURRENT a shared
        // request code would overwrite an earlier notification's EXTRA_ID and EXTRA_URL. Content
        // and delete intents built in the same millisecond stay distinct because their actions
        // differ.
        val uniqueInt = System.currentTimeMillis().toInt()
        val intent = Intent(context, NotificationBroadcastReceiver::class.java).apply {
            action = notificationAction
            putExtra(EXTRA_ID, notificationId)

            // A null or blank URL is left out entirely, as for the summary, which passes null.
            if (!notificationUrl.isNullOrBlank()) {
                putExtra(EXTRA_URL, notificationUrl)
            }
        }

        return PendingIntent.getBroadcast(
            context,
            uniqueInt,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    private fun getSummaryNotification(): Pair<Int, Notification?> {
        val summaryNotificationId = NOTIFICATION_GROUP_ID
        val summaryNotification = unreadNotificationsHandler.getUnreadNotifications()
            .run {
                val usedUrls = hashSetOf<String?>()
                // HashSet.add returns false for a link already seen, so this keeps the first entry
                // per distinct link, with null counting as one link. For example, links a, a, b
                // leave 2 entries and a summary is built; a, a leave 1 and the summary is null.
                this.filter { pushMessage -> usedUrls.add(pushMessage.link) }
            }.let { unreadMessages ->
                if (unreadMessages.size > 1) {
                    NotificationCompat.Builder(context, Type.INFO.name)
                        .setColor(ContextCompat.getColor(context, R.color.primary))
                        .setContentIntent(getPendingIntent(ACTION_SHOW, summaryNotificationId, null))
                        .setDeleteIntent(getPendingIntent(ACTION_DELETE, summaryNotificationId, null))
                        .setSmallIcon(R.drawable.ic_outline_tag)
                        .setGroup(NOTIFICATION_GROUP_ID.toString())
                        .setOnlyAlertOnce(true)
                        .setGroupSummary(true)
                        .setAutoCancel(true)
                        .build()
                } else {
                    null
                }
            }
        return Pair(summaryNotificationId, summaryNotification)
    }

    /*
    * SHARE ACTION FOR NOTIFICATION
    */
    private fun getShareActionFromPayload(payload: PushNotificationPayload): NotificationCompat.Action {
        // Uses the same time-based request code as getPendingIntent, for the same reason.
        val requestCode = System.currentTimeMillis().toInt()
        return NotificationCompat.Action.Builder(
            R.drawable.ic_share_dark, context.getString(R.string.not_action_share),
            PendingIntent.getActivity(
                context, requestCode,
                ShareUtils.textContentIntent(payload.message,
                    payload.link),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        ).build()
    }

    /*
     * ADD REPLY ACTION
     */
    private fun setReplyAction(
        builder: NotificationCompat.Builder,
        notificationId: Int,
        notificationUrl: String?
    ) {
        /*
        * REPLY ACTION AVAILABLE FOR ANDROID 7+.
        */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            val replyLabel = context.getString(R.string.menu_reply)
            // Text typed into the reply field comes back in the broadcast's remote-input results
            // under the EXTRA_REPLY key.
            val remoteInput: RemoteInput = RemoteInput.Builder(EXTRA_REPLY)
                .setLabel(replyLabel)
                .build()

            val replyPendingIntent: PendingIntent =
                getPendingIntent(ACTION_REPLY, notificationId, notificationUrl)

            val action: NotificationCompat.Action =
                NotificationCompat.Action.Builder(
                    R.drawable.ic_notification_app_review_replied, replyLabel, replyPendingIntent
                )
                    .addRemoteInput(remoteInput)
                    .build()

            builder.addAction(action)
        }
    }

    private fun setImages(
        builder: NotificationCompat.Builder,
        image: String?,
        icon: String?
    ) {
        // A non-blank image always wins over the icon. If its bitmap fails to load, there is no
        // large icon at all, even when an icon URL was given.
        if (!image.isNullOrBlank()) {
            ImageUtils.getNotificationImageBitmap(context, image)?.let { bitmap ->
                builder.setLargeIcon(bitmap)
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null)
                )
            }
        } else {
            if (!icon.isNullOrBlank()) {
                ImageUtils.getNotificationLargeIconBitmap(context, icon)?.let { bitmap ->
                    builder.setLargeIcon(bitmap)
                }
            }
        }
    }

    private fun PushNotificationPayload.toPerson(): Person {
        return Person.Builder()
            .setName(title)
            .build()
    }

}
