package lanviria.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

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
}
