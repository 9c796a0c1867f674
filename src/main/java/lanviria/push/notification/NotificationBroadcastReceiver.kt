/*
 * Handles broadcasts raised from push notifications: showing the target screen, sending an inline
 * reply, or deleting notifications. Each broadcast injects dependencies, reads the id and URL
 * extras into fields, then routes by action, so every path below depends on those fields being set
 * first. A reply is sent on the IO scheduler; when it completes, a "replied" notification replaces
 * the original, and ReceiverRunnable is posted one second later. Any exception thrown
 * synchronously while routing is reported, notifications are dismissed and HomeActivity is opened.
 */
package lanviria.push.notification

import android.app.RemoteInput
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.mypopsy.android.R
import app.sync3.ConversationDependencies
import app.sync3.SendConversationMessage
import analytics.CrashReporter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.notification.push.NotificationHandler
import app.notification.push.ReceiverRunnable
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.deeplinks.DeepLinkActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class NotificationBroadcastReceiver: BroadcastReceiver() {

    /**
     * Is -1 when the intent has no EXTRA_ID; it is overwritten on every onReceive before any
     * action runs.
     */
    private var notificationId = -1
    private var url: String? = null

    @Inject lateinit var notificationManager: NotificationManagerCompat
    @Inject lateinit var notificationFactory: NotificationFactory
    @Inject lateinit var notificationPushHandler: NotificationHandler
    @Inject lateinit var replyConversationUsecase: ConversationDependencies
    @Inject lateinit var errorReporter: CrashReporter

    override fun onReceive(context: Context, intent: Intent) {
        // Injection runs on every broadcast and outside the try, so the catch block can rely on
        // errorReporter being set.
        LanviriaApp.component().inject(this)

        try {
            notificationId = intent.getIntExtra("EXTRA_ID", -1)
            url = intent.getStringExtra("EXTRA_URL")

            // A null or unknown action throws and is handled by the same catch as any other
            // failure.
            when (intent.action) {
                "ACTION_SHOW" -> openNotification(context)
                "ACTION_REPLY" -> handleReply(intent)
                "ACTION_DELETE" -> dismissNotifications()
                else -> throw IllegalArgumentException("Unrecognized intent action")
            }
        } catch (e: Exception) {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context has no activity task
            // to start into.
            errorReporter.reportException("NotificationBroadcastReceiver", e)
            dismissNotifications()
            context.startActivity(Intent(context, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Reads the notificationId and url fields, so it is only meaningful after onReceive has filled
     * them in.
     */
    fun dismissNotifications() {

        // 43789 dismisses every notification
        if (notificationId == 43789) {
            notificationPushHandler.clear()
        } else {
            // Any other id, including -1 when the extra was missing, is passed to dismiss together
            // with the URL.
            notificationPushHandler.dismiss(notificationId, url)
        }
    }

    private fun handleReply(intent: Intent) {
        // Is null when the intent carries no RemoteInput results or no EXTRA_REPLY entry.
        val reply = RemoteInput.getResultsFromIntent(intent)
            ?.getCharSequence("EXTRA_REPLY")
            ?.toString()

        // conversation id is "<last path segment>-<item query parameter>"
        val conversationId = url?.let {
            // For a URL ending in /threads/abc?item=7 the id is "abc-7"; a missing segment or item
            // parameter throws on !!, the exception is swallowed and the id becomes null.
            try {
                Uri.parse(it).let { uri ->
                    "${uri.lastPathSegment!!}-${uri.getQueryParameter("item")!!}"
                }
            } catch (ignored: Exception) {
                null
            }
        }

        // Both requireNotNull calls run eagerly here, so a null id or reply throws into
        // onReceive's catch; only failures of the send itself reach SilentExceptionReporter, and
        // the callbacks run on the main thread.
        conversationId
            .let(::requireNotNull)
            .let { Completable.fromAction(SendConversationMessage(replyConversationUsecase, it, requireNotNull(reply))) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onComplete = RepliedCallback(this),
                onError = SilentExceptionReporter(errorReporter)
            )
    }

    /**
     * Dismisses first, so the tapped notification goes away whichever screen opens.
     */
    private fun openNotification(context: Context) {
        dismissNotifications()

        // A non-blank URL becomes the data of a DeepLinkActivity intent; a null or blank URL falls
        // back to HomeActivity.
        if (!url.isNullOrBlank()) {
            context.startActivity(
                Intent(context, DeepLinkActivity::class.java)
                    .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    .apply { data = Uri.parse(url) }
            )
        } else {
            context.startActivity(Intent(context, HomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Reuses the receiver's notificationId, so the confirmation replaces the notification the user
     * replied from.
     */
    private class RepliedCallback(private val receiver: NotificationBroadcastReceiver): () -> Unit {
        override fun invoke() {
            with(receiver) {
                // Inside with(notificationFactory), context resolves to the factory's context,
                // since the receiver has none; the confirmation is grouped under 43789 and
                // auto-cancels when tapped.
                notificationManager.notify(notificationId, with(notificationFactory) {
                    NotificationCompat.Builder(context, "MESSAGE")
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setColor(ContextCompat.getColor(context, R.color.primary))
                        .setContentText(context.getString(R.string.notifications_message_replied))
                        .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                        .setGroup(43789.toString())
                        .setSmallIcon(R.drawable.ic_outline_tag)
                        .setAutoCancel(true)
                        .build()
                })
                // A no-argument Handler binds to the current looper, which is the main thread here
                // because of observeOn.
                Handler().postDelayed(ReceiverRunnable(receiver), TimeUnit.SECONDS.toMillis(1))
            }
        }

    }
}
