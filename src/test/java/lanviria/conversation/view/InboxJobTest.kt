/*
 * Runs the inbox from start to finish against the test backend. A second account starts a
 * conversation on a listing, and the seller account signs in. A SyncConversationsWorker made by
 * the app's own worker factory then pulls that conversation into the local store before any screen
 * opens. Next the test opens UserSectionActivity on its conversations section and waits for the
 * ConversationsFragment adapter to show the one row. It clicks that row to check that the chat
 * screen starts, then deletes the row through the action mode and its confirmation dialog. The
 * last check asks the server directly, so the deletion must reach the backend and not only the
 * list.
 */
package lanviria.conversation.view

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.mypopsy.android.R
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncConversationsWorker
import lanviria.conversation.data.remote.MessageRequest
import lanviria.profile.myProfile.view.UserSectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import section.UserSection
import testsupport.StandInSession
import java.util.UUID
import java.util.concurrent.Executors
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class InboxJobTest {

    /** Bruno's question about Ana's listing is synced into her inbox, opens its chat, and is deleted from there and the backend. */
    @Test
    fun theInboxListsSyncedConversationsOpensThemAndDeletesTheSelected() {
        val backend = TestLanviriaApp.backend!!
        val bruno = StandInSession(backend, "bruno@example.com", "secret2").api
        bruno.startConversation(MessageRequest("Is it still available?", "u1", "l1")).blockingGet()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        // Sign-in finishes asynchronously, so the test waits for exactly one value or error before
        // it asserts anything about the session.
        idleUntil { signIn.valueCount() + signIn.errorCount() == 1 }
        signIn.assertNoErrors()
        val app = RuntimeEnvironment.getApplication() as LanviriaApp
        val io = Executors.newSingleThreadExecutor()
        val factory = app.workManagerConfiguration.workerFactory
        // The worker is built by hand rather than enqueued, so it runs at once with FULL as its
        // sync type extra; the progress and foreground updaters return futures that are never
        // completed.
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString(SyncConversationsWorker.EXTRA_SYNC_TYPE, "FULL").build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, io, WorkManagerTaskExecutor(io), factory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // The app's factory gets the chance to build the worker with its dependencies, and the
        // default fallback creates it by reflection if the factory returns null.
        val worker = factory.createWorkerWithDefaultFallback(app, SyncConversationsWorker::class.java.name, params) as SyncConversationsWorker
        // doWork runs on the io executor instead of the main thread, and get() blocks until it
        // ends, so the local store already holds the conversation when the screen opens.
        assertEquals(ListenableWorker.Result.success(), io.submit<ListenableWorker.Result> { runBlocking { worker.doWork() } }.get())

        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() is given a plain activity so that the intent it launches can be captured and fed
        // into a real UserSectionActivity on the next line.
        UserSectionActivity.start(from, UserSection.CONVERSATIONS)
        val section = Robolectric.buildActivity(UserSectionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val inbox = section.supportFragmentManager.fragments.filterIsInstance<ConversationsFragment>().single()
        // The list loads asynchronously, and currentList may still be null during the first
        // checks.
        idleUntil { inbox.conversationsAdapter.currentList?.size == 1 }
        val row = inbox.conversationsAdapter.currentList!!.single()
        assertEquals(listOf("Phone 12 128GB", "Is it still available?"), listOf(row.title, row.lastMessage))

        inbox.binding.recyclerMessages.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ConversationActivity::class.java.name, shadowOf(section).nextStartedActivity.component?.className)

        // The row is selected through the tracker before the delete action runs; the action only
        // opens a confirmation dialog, and clicking its positive button carries out the deletion.
        inbox.selectionManager.selectionTracker.select(row.id)
        inbox.onActionItemClicked(inbox.actionMode, RoboMenuItem(R.id.item_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { inbox.conversationsAdapter.currentList?.isEmpty() == true }
        assertTrue(inbox.conversationsAdapter.currentList!!.isEmpty())
        // A new session for the seller account reads page 0 of up to 20 conversations from the
        // server, which shows that the deletion reached the backend.
        val anaApi = StandInSession(backend, "ana@example.com", "secret1").api
        assertTrue(anaApi.getConversations(0, null, 20).blockingGet().results.isEmpty())
    }
}
