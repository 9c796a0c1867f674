package lanviria.push

import android.app.Notification
import android.app.NotificationManager
import android.app.RemoteInput
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.work.ListenableWorker
import app.notification.push.NotificationHandler
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncConversationsWorker
import lanviria.background.SyncDeviceWorker
import lanviria.conversation.data.remote.MessageRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testsupport.StandInSession
import testsupport.forgetEarlierWorkManager
import testsupport.idleUntil
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FcmListenerServiceTest {

    // WorkManager and the name of the conversation on screen are kept in static fields that an
    // earlier test's application and chat filled: this test's application starts without them.
    init {
        // Both resets must come before the application is first touched below; with lazy loading
        // the application is created on that first access.
        forgetEarlierWorkManager()
        NotificationHandler.lastMessageTitle = null
        // Creates the lazily loaded application now, after the resets, rather than at its first
        // use inside a test.
        RuntimeEnvironment.getApplication()
    }

    /** A data push with a payload is shown as a notification with the payload's title and text. */
    @Test
    fun aPushPayloadIsShownAsANotification() {
        // create() runs the service's onCreate before any message is delivered to it.
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        // The whole notification rides in one JSON string under the data key "payload"; its title
        // and message are expected to become the notification's title and text.
        val payload = """{"id": 7, "category": "LISTING", "title": "Price drop", "message": "The bike you like is cheaper", "link": "https://www.shop.example/item/abc"}"""
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("payload", payload).build())
        // Runs work posted to the main looper, so a notification posted from there is in the
        // manager before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails when no notification, or more than one, has this title, so a duplicate
        // post also fails the test.
        val shown = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Price drop" }
        assertEquals("The bike you like is cheaper", shown.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
    }

    /**
     * Bruno asks Ana about her phone: the message push shows a notification with Reply and syncs the
     * conversation, and the text Ana types into the notification reaches Bruno.
     */
    @Test
    fun aReplyFromAMessageNotificationReachesTheBackend() {
        // test() subscribes and records what the sign-in emits; the wait ends on either a value or
        // an error, and a failed sign-in shows up only in the later assertions.
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() + signIn.errorCount() == 1 }
        val bruno = StandInSession(TestLanviriaApp.backend!!, "bruno@example.com", "secret2").api
        // blockingGet waits until the conversation and its first message exist at the backend,
        // before the push arrives.
        bruno.startConversation(MessageRequest("Is the price negotiable?", "u1", "l1")).blockingGet()
        // A MESSAGE payload whose link names the inbox and item l1 of the conversation just
        // started.
        val payload = """{"id": 9, "category": "MESSAGE", "title": "Bruno", "message": "Is the price negotiable?", "link": "lanviria://app/inbox/u2?item=l1"}"""
        Robolectric.buildService(FcmListenerService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("payload", payload).build())
        // The queued SyncConversationsWorker is picked by its input sync type "REMOTE", and its
        // result must be success.
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncConversationsWorker::class.java) { it.input.getString(SyncConversationsWorker.EXTRA_SYNC_TYPE) == "REMOTE" })

        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == "Bruno" }
        // The reply action is the one action that carries remote inputs.
        val reply = shown.actions.single { it.remoteInputs != null }
        // Builds the intent the system would deliver: addResultsToIntent stores the typed text
        // under "EXTRA_REPLY", which has to match the result key of the notification's
        // RemoteInput.
        val typed = Intent().also { RemoteInput.addResultsToIntent(reply.remoteInputs, it, Bundle().apply { putCharSequence("EXTRA_REPLY", "Yes, make me an offer.") }) }
        // The filled intent is passed as the fill-in for the action's PendingIntent, handing the
        // typed text to whatever the reply action targets.
        reply.actionIntent.send(app, 0, typed)
        var last: String? = null
        // Polls the sender's single conversation until its last message is no longer the question;
        // the last value read is then the reply that arrived.
        idleUntil { last = bruno.getConversations(0, null, 20).blockingGet().results.single().lastMessage?.message; last != "Is the price negotiable?" }
        assertEquals("Yes, make me an offer.", last)
    }

    /**
     * A new token registers this device through the queued device sync: signed out through the legacy
     * API, with the device's token and locale; once signed in, again through the authenticated one.
     */
    @Test
    fun aNewTokenRegistersTheDeviceSignedOutAndAgainSignedIn() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        // The token is read from the test environment and compared with what the backend stores,
        // not with a fixed value.
        val token = FirebaseInstanceId.getInstance().token
        service.onNewToken(token)
        // The new token queues a device sync; running it registers the device while nobody is
        // signed in.
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncDeviceWorker::class.java))

        val auth = LanviriaApp.component().sessionManager
        val state = TestLanviriaApp.backend!!.state
        // Devices are keyed by this device's UUID from deviceIdStore; deepCopy is taken under the
        // lock so the assertions below read one fixed snapshot.
        val device = synchronized(state) { state.devices[auth.deviceIdStore.getOrCreateUuid()]!!.deepCopy() }
        assertEquals(token, device["token"].asText())
        // The locale is sent as language and country joined by a hyphen, for example "en-US" for a
        // default locale of English in the US.
        assertEquals(Locale.getDefault().language + "-" + Locale.getDefault().country, device["locale"].asText())
        // textValue() gives null for a JSON null, so the signed-out registration carries no user.
        assertNull(device["user"].textValue())

        var signedIn: Any? = null
        // Either outcome, value or error, is stored; the wait below only needs it to be non-null.
        auth.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({ signedIn = it }, { signedIn = it })
        idleUntil { signedIn != null }
        // Signing in queues another device sync; running it re-registers the device with the
        // signed-in account "u1" attached.
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncDeviceWorker::class.java))
        assertEquals("u1", synchronized(state) { state.devices[auth.deviceIdStore.getOrCreateUuid()]!!["user"].asText() })
    }
}
