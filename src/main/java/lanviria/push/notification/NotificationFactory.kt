/*
 * Turns a push payload into an Android notification and returns it with the id to post it under.
 * createNotification first sets the fields every notification shares: priority, colour, big-text
 * style, title and icon, plus tap and dismiss intents built by createPendingIntent that broadcast
 * to NotificationBroadcastReceiver. attachImages may then swap in a downloaded picture or icon. A
 * `when` on the category sets the channel and category, and may add a share action, a reply action
 * through addReplyAction, or an activity-stack tap intent. The Context is read lazily from
 * LanviriaApp.
 */
package lanviria.push.notification

import analytics.AnalyticsTracker
import analytics.CrashReporter
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.mypopsy.android.R
import app.config.remote.RemoteConfiguration
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.delivery.loader.view.DeliveryLoadingActivity
import java.util.concurrent.TimeUnit

class NotificationFactory(
    val remoteConfiguration: RemoteConfiguration,
    val errorReporter: CrashReporter,
    val analytics: AnalyticsTracker
) {

    /**
     * The constant names double as notification channel ids; the builder starts on the INFO
     * channel and each category branch switches it.
     */
    enum class NotificationType {
        LISTING,
        MESSAGE,
        DELIVERY,
        FAVORITE,
        REVIEW,
        KEYWORD,
        PROMOTION,
        INFO
    }

    /**
     * LanviriaApp.context is only read when the first notification is built, not when the factory
     * is constructed.
     */
    val contextLazy = lazy { LanviriaApp.context }
    val context: Context get() = contextLazy.value

    /**
     * Builds the notification for the payload and returns it together with its notification id.
     */
    fun createNotification(payload: NotificationPayload): Pair<Int, Notification> {
        // Kept as a var because the MESSAGE branch replaces it, and the returned Pair must carry
        // the same id that the intents carry in EXTRA_ID.
        var generatedId = payload.id

        val builder = NotificationCompat.Builder(context, NotificationType.INFO.name)

        // Only a priority of exactly 1 counts as high; every other value, including 0 or 2, gives
        // the default priority.
        val priorityHigh = payload.priority == 1
        val priority = if (priorityHigh) NotificationCompat.PRIORITY_HIGH else NotificationCompat.PRIORITY_DEFAULT
        builder.setPriority(priority)
        builder.setColor(ContextCompat.getColor(context, R.color.primary))
        // This is set before the category is known; the MESSAGE and DELIVERY branches overwrite
        // it.
        builder.setContentIntent(createPendingIntent("ACTION_SHOW", generatedId, payload.link))

        val deleteIntent = createPendingIntent("ACTION_DELETE", generatedId, payload.link)
        builder.setDeleteIntent(deleteIntent)

        // The builder keeps only the last style set, so attachImages replaces this big-text style
        // when an image loads.
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(payload.message)
        builder.setStyle(bigTextStyle)

        builder.setContentTitle(payload.title)
        builder.setContentText(payload.message)
        builder.setSmallIcon(R.drawable.ic_outline_tag)
        builder.setAutoCancel(true)

        // This waits synchronously for Glide, up to six seconds per load, before the
        // category-specific setup runs.
        attachImages(builder, payload.image, payload.icon)

        when(payload.category) {
            "LISTING" -> {
                // Every branch uses the same group key, so all notifications from this factory
                // bundle together.
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.LISTING.name)
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)

                val textTitle = context.getString(R.string.menu_share)
                // The request code comes from the clock, so share intents created in different
                // milliseconds are separate PendingIntents rather than updates of one another.
                val pendingShareIntent = PendingIntent.getActivity(
                    context,
                    System.currentTimeMillis().toInt(),
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_SUBJECT, payload.message)
                        putExtra(
                            Intent.EXTRA_TEXT, String.format("%s - %s", payload.message, payload.link)
                        )
                        type = "text/plain"
                    },
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val shareAction = NotificationCompat.Action.Builder(R.drawable.ic_share_dark, textTitle, pendingShareIntent)
                    .build()
                builder.addAction(shareAction)
            }
            "MESSAGE" -> {
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.MESSAGE.name)
                builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
                builder.setPriority(NotificationCompat.PRIORITY_MAX)

                // Pushes for the same conversation link hash to the same id, so a newer message
                // replaces the older notification instead of stacking.
                generatedId = payload.link!!.hashCode()
                // The tap and dismiss intents are rebuilt so that their EXTRA_ID matches the new
                // hash-based id rather than payload.id.
                builder.setContentIntent(createPendingIntent("ACTION_SHOW", generatedId, payload.link))
                val newDelete = createPendingIntent("ACTION_DELETE", generatedId, payload.link)
                builder.setDeleteIntent(newDelete)
                addReplyAction(builder, generatedId, payload.link)
            }
            "FAVORITE" -> {
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.FAVORITE.name)
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
            }
            "REVIEW" -> {
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.REVIEW.name)
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
            }
            "KEYWORD" -> {
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.KEYWORD.name)
                builder.setCategory(NotificationCompat.CATEGORY_RECOMMENDATION)
            }
            "PROMOTION" -> {
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.PROMOTION.name)
                builder.setCategory(NotificationCompat.CATEGORY_PROMO)
            }
            "DELIVERY" -> {
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.DELIVERY.name)
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)

                // Tapping a delivery notification opens activities directly instead of
                // broadcasting. HomeActivity sits at the bottom of the stack, with
                // DeliveryLoadingActivity on top; for a link ending in /deliveries/abc, "abc" is
                // passed.
                val url = payload.link
                val requestCode = System.currentTimeMillis().toInt()
                val intents = ArrayList<Intent>()

                val uri = Uri.parse(url)
                val pathSegments = uri.lastPathSegment

                intents.add(Intent(context, HomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })

                if (pathSegments != null) {
                    intents.add(DeliveryLoadingActivity.createIntent(context, pathSegments))
                } else {
                    val text = "Wrong delivery URL received: $url"
                    errorReporter.reportException("ErrorReporter", IllegalArgumentException(text))
                }

                // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
                val pending = PendingIntent.getActivities(
                    context,
                    requestCode,
                    intents.toTypedArray(),
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                builder.setContentIntent(pending)
            }
            else -> {
                builder.setGroup(KEY.toString())
                builder.setChannelId(NotificationType.INFO.name)
                builder.setCategory(NotificationCompat.CATEGORY_SOCIAL)
            }
        }


        return Pair(generatedId, builder.build())
    }

    /**
     * The receiver tells tap, dismiss and reply apart by the intent action. EXTRA_URL is present
     * only for a non-blank link. FLAG_MUTABLE lets the system add RemoteInput results when this
     * intent is used for the reply action.
     */
    fun createPendingIntent(action: String, notificationId: Int, link: String?): PendingIntent {
        val requestCode = System.currentTimeMillis().toInt()
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            Intent(context, NotificationBroadcastReceiver::class.java).apply {
                setAction(action)
                putExtra("EXTRA_ID", notificationId)
                if (!link.isNullOrBlank()) {
                    putExtra("EXTRA_URL", link)
                }
            },
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    /**
     * An image takes precedence; the icon is only loaded when the image is null or blank.
     */
    fun attachImages(builder: NotificationCompat.Builder, image: String?, icon: String?) {
        if (!image.isNullOrBlank()) {
            val maxWidth =
                context.resources.getDimensionPixelSize(R.dimen.notification_big_img_size)
            // The picture is requested in a 2:1 box, so a 512px dimension gives 512×256.
            val maxHeight = maxWidth / 2

            val iconBitmap = try {
                Glide.with(context)
                    .asBitmap()
                    .load(image)
                    .apply(RequestOptions().circleCrop())
                    .submit(maxWidth, maxHeight)
                    .get(6, TimeUnit.SECONDS)
            } catch (e: Exception) {
                null
            }

            if (iconBitmap != null) {
                builder.setLargeIcon(iconBitmap)

                val bigPicStyle = NotificationCompat.BigPictureStyle()
                bigPicStyle.bigPicture(iconBitmap)
                // Clears the large icon in the expanded view so the same bitmap is not shown
                // twice.
                bigPicStyle.bigLargeIcon(null as Bitmap?)
                builder.setStyle(bigPicStyle)
            }

        } else if (!icon.isNullOrBlank()) {

            val maxSize =
                context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_width)
            val placeholderBitmap = try {
                Glide.with(context)
                    .asBitmap()
                    .load(icon)
                    .apply(RequestOptions().transform(CircleCrop()))
                    .submit(maxSize, maxSize)
                    .get(6, TimeUnit.SECONDS)
            } catch (e: Exception) {
                null
            }

            if (placeholderBitmap != null) {
                builder.setLargeIcon(placeholderBitmap)
            }
        }
    }

    fun addReplyAction(builder: NotificationCompat.Builder, notificationId: Int, link: String?) {
        // Inline reply through RemoteInput needs API 24, so older devices get no reply action.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return
        }

        val replyLabel = context.getString(R.string.menu_reply)
        // The receiver reads the typed reply from the RemoteInput results under this key.
        val remoteInput = RemoteInput.Builder("EXTRA_REPLY")
            .setLabel(replyLabel)
            .build()

        val replyPendingIntent = createPendingIntent("ACTION_REPLY", notificationId, link)
        val action = NotificationCompat.Action.Builder(
            R.drawable.ic_notification_app_review_replied,
            replyLabel,
            replyPendingIntent
        )
            .addRemoteInput(remoteInput)
            .build()

        builder.addAction(action)
    }

    companion object {
        // Group key shared by all notifications
        private const val KEY = 43789
    }
}
