package lanviria.conversation.view

import android.app.Activity
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInSession
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class ConversationJobTest {

    /** Ana writes to Bruno from his listing, Bruno answers, the worker syncs, and the chat shows both in order. */
    @Test
    fun aMessageWrittenFromAListingReachesTheSellerAndHisAnswerIsShown() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() + signIn.errorCount() == 1 }
        signIn.assertNoErrors()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConversationActivity.startConversationWithUser(from,
            SimpleUser(Image(""), UserKey("u2"), "Bruno"),
            SimpleListing("Laptop 14 inch", Image(""), Price(1500f, CurrencyCode.BRL), UserKey("l3")), "u2-l3")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()

        chat.binding.editMessage.setText("Is it still available?")
        chat.binding.btnSend.performClick()
        val bruno = StandInSession(TestLanviriaApp.backend!!, "bruno@example.com", "secret2").api
        var received: String? = null
        idleUntil { received = bruno.getConversations(0, null, 20).blockingGet().results.firstOrNull()?.lastMessage?.message; received != null }
        assertEquals("Is it still available?", received)

        bruno.startConversation(MessageRequest("Yes, it is", "u1", "l3")).blockingGet()
        // A message push enqueues this worker; here the program's worker factory makes it
        val app = RuntimeEnvironment.getApplication() as LanviriaApp
        val io = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString(SyncConversationsWorker.EXTRA_SYNC_TYPE, "REMOTE").build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, io, WorkManagerTaskExecutor(io), factory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = factory.createWorkerWithDefaultFallback(app, SyncConversationsWorker::class.java.name, params) as SyncConversationsWorker
        assertEquals(ListenableWorker.Result.success(), io.submit<ListenableWorker.Result> { runBlocking { worker.doWork() } }.get())
        idleUntil { chat.messagesAdapter.currentList?.size == 2 }
        assertEquals(listOf("Is it still available?", "Yes, it is"), chat.messagesAdapter.currentList?.map { it.message })
    }

    /** Opened by id alone (a push or deep link), the chat finds Bruno and his laptop; a listing that no longer exists closes it. */
    @Test
    fun aChatOpenedByIdShowsItsRecipientAndListingOrNotFound() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() + signIn.errorCount() == 1 }
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConversationActivity.startConversation(from, "u2-l3")
        val chat = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idleUntil { chat.binding.txtToolbarTitle.text.isNotEmpty() && chat.binding.txtToolbarSubtitle.text.isNotEmpty() }
        assertEquals("Laptop 14 inch", chat.binding.txtToolbarTitle.text.toString())
        assertEquals("Bruno", chat.binding.txtToolbarSubtitle.text.toString())

        ConversationActivity.startConversation(from, "u2-l99")
        val gone = Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        idleUntil { gone.isFinishing }
        assertTrue(gone.isFinishing)
        assertEquals(gone.getString(com.mypopsy.android.R.string.exception_http_404), ShadowToast.getTextOfLatestToast())
    }
}
