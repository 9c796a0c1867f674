/*
 * Follows a conversation end to end. The signed-in user writes from a listing, and the backend
 * delivers the message to the other account's API session. The reply then arrives as an FCM push,
 * and the conversation sync that the push queues brings it into the open chat. The application
 * loads lazily, so the init block can drop WorkManager state left by earlier tests before this
 * test's application is created. The second test opens chats by id alone and checks that the
 * toolbar is filled from the backend, or that an unknown listing closes the chat with the 404
 * message.
 */
package lanviria.conversation.view

import android.app.Activity
import android.app.NotificationManager
import android.view.View
import androidx.work.ListenableWorker
import com.google.firebase.messaging.RemoteMessage
import com.neovisionaries.i18n.CurrencyCode
import keys.UserKey
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncConversationsWorker
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.conversation.data.remote.MessageRequest
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.push.FcmListenerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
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
class ConversationJobTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled:
    // this test's application, started after, gets its own, which holds the work a push queues
    // until it is run here.
    init {
        forgetEarlierWorkManager()
        // With lazy loading this call creates the application, so it must come after
        // forgetEarlierWorkManager.
        RuntimeEnvironment.getApplication()
    }

    /**
     * Ana writes to Bruno from his listing (send stays hidden and disabled until the field has
     * text); Bruno's answer comes as a message push while the chat is open: no notification, the
     * conversation sync it queues brings the answer in, and the replies to it are offered.
     */
    @Test
    fun aMessageWrittenFromAListingReachesTheSellerAndHisAnswerIsShown() {
        // test() subscribes a TestObserver; the wait ends once the sign-in has emitted one value
        // or one error.
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() + signIn.errorCount() == 1 }
        signIn.assertNoErrors()
        // A bare Activity serves only as the caller whose startActivity call is captured.
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Passing the user and the listing lets the chat show them without fetching, together with
        // the conversation id.
        ConversationActivity.startConversationWithUser(from,
            SimpleUser(Image(""), UserKey("u2"), "Bruno"),
            SimpleListing("Laptop 14 inch", Image(""), Price(1500f, CurrencyCode.BRL), UserKey("l3")), "u2-l3")
        // Builds the chat from the intent that startConversationWithUser started.
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        // With the field empty the send button is both hidden and disabled.
        assertTrue(chat.binding.btnSend.visibility == View.GONE && !chat.binding.btnSend.isEnabled)
        chat.binding.editMessage.setText("Is it still available?")
        // Typing text alone shows and enables it, without any other step.
        assertTrue(chat.binding.btnSend.visibility == View.VISIBLE && chat.binding.btnSend.isEnabled)
        chat.binding.btnSend.performClick()
        // A separate API session signed in with the other account's credentials reads the backend
        // as the recipient.
        val bruno = StandInSession(TestLanviriaApp.backend!!, "bruno@example.com", "secret2").api
        var received: String? = null
        // Polls the recipient's first page of conversations until one has a last message, which
        // shows that the send reached the backend.
        idleUntil { received = bruno.getConversations(0, null, 20).blockingGet().results.firstOrNull()?.lastMessage?.message; received != null }
        assertEquals("Is it still available?", received)

        // The reply is written straight to the backend; the device learns of it only through the
        // push below.
        bruno.startConversation(MessageRequest("Sorry, the price is not negotiable.", "u1", "l3")).blockingGet()
        // A MESSAGE push whose link points at this conversation's user and listing.
        val payload = """{"id": 8, "category": "MESSAGE", "title": "Bruno", "message": "Sorry, the price is not negotiable.", "link": "lanviria://app/inbox/u2?item=l3"}"""
        // The service is created through Robolectric and called directly with a data-only message
        // carrying the JSON under "payload".
        Robolectric.buildService(FcmListenerService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com").addData("payload", payload).build())
        // runQueuedWork runs the queued SyncConversationsWorker whose sync-type input is REMOTE
        // and returns its result, so the push must have queued such work.
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncConversationsWorker::class.java) { it.input.getString(SyncConversationsWorker.EXTRA_SYNC_TYPE) == "REMOTE" })
        // Both the reply and the quick replies arrive with the sync, so the wait covers both.
        idleUntil { chat.messagesAdapter.currentList?.size == 2 && chat.quickRepliesAdapter.currentList.isNotEmpty() }
        assertEquals(listOf("Is it still available?", "Sorry, the price is not negotiable."), chat.messagesAdapter.currentList?.map { it.message })
        assertEquals(listOf("OK, I will take it at that price.", "OK, thanks anyway."), chat.quickRepliesAdapter.currentList)
        // With this conversation open, the push posts no notification.
        assertTrue(shadowOf(chat.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    /** Opened by id alone (a push or deep link), the chat finds Bruno and his laptop; a listing that no longer exists closes it. */
    @Test
    fun aChatOpenedByIdShowsItsRecipientAndListingOrNotFound() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() + signIn.errorCount() == 1 }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the id is passed, so the chat must fetch the other user and the listing itself.
        ConversationActivity.startConversation(from, "u2-l3")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // Waits until both toolbar lines are filled from the fetched conversation.
        idleUntil { chat.binding.txtToolbarTitle.text.isNotEmpty() && chat.binding.txtToolbarSubtitle.text.isNotEmpty() }
        assertEquals("Laptop 14 inch", chat.binding.txtToolbarTitle.text.toString())
        assertEquals("Bruno", chat.binding.txtToolbarSubtitle.text.toString())

        // The backend has no listing l99, so the lookup answers 404.
        ConversationActivity.startConversation(from, "u2-l99")
        val gone = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idleUntil { gone.isFinishing }
        assertTrue(gone.isFinishing)
        // The 404 is shown as a toast with the app's string for that status.
        assertEquals(gone.getString(com.mypopsy.android.R.string.exception_http_404), ShadowToast.getTextOfLatestToast())
    }
}
