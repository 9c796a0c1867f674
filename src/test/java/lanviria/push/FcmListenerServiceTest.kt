package lanviria.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.work.ListenableWorker
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import java.util.Locale
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncDeviceWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
class FcmListenerServiceTest {

    /** A data push with a payload is shown as a notification with the payload's title and text. */
    @Test
    fun aPushPayloadIsShownAsANotification() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        val payload = """{"id": 7, "category": "LISTING", "title": "Price drop", "message": "The bike you like is cheaper", "link": "https://www.shop.example/item/abc"}"""
        service.onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("payload", payload).build())
        shadowOf(Looper.getMainLooper()).idle()

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single { it.extras.getString(Notification.EXTRA_TITLE) == "Price drop" }
        assertEquals("The bike you like is cheaper", shown.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString())
    }

    /**
     * A new token registers this device through the queued device sync: signed out through the legacy
     * API, with the device's token and locale; once signed in, again through the authenticated one.
     */
    @Test
    fun aNewTokenRegistersTheDeviceSignedOutAndAgainSignedIn() {
        val service = Robolectric.buildService(FcmListenerService::class.java).create().get()
        val token = FirebaseInstanceId.getInstance().token
        service.onNewToken(token)
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncDeviceWorker::class.java))

        val auth = LanviriaApp.component().sessionManager
        val state = TestLanviriaApp.backend!!.state
        val device = synchronized(state) { state.devices[auth.hwConfig.getOrCreateUuid()]!!.deepCopy() }
        assertEquals(token, device["token"].asText())
        assertEquals(Locale.getDefault().language + "-" + Locale.getDefault().country, device["locale"].asText())
        assertNull(device["user"].textValue())

        var signedIn: Any? = null
        auth.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({ signedIn = it }, { signedIn = it })
        idleUntil { signedIn != null }
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncDeviceWorker::class.java))
        assertEquals("u1", synchronized(state) { state.devices[auth.hwConfig.getOrCreateUuid()]!!["user"].asText() })
    }
}
