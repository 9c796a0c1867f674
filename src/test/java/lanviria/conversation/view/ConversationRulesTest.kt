/*
 * Checks conversation behaviour that depends on the sync worker: quick replies for the buyer,
 * resending a failed message, read receipts, the delivery banner and the presence indicator. Lazy
 * properties give each test one sign-in, one worker and one chat. syncWorker and chat both read
 * signedIn first, so they are built only after the device account is signed in. The worker runs on
 * a single-thread executor with runBlocking around its suspending doWork, and a second API session
 * reads and writes the backend as the seller.
 */
package lanviria.conversation.view

import android.app.Activity
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.neovisionaries.i18n.CurrencyCode
import country.Country
import keys.UserKey
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncConversationsWorker
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.conversation.data.remote.MessageRequest
import lanviria.delivery.create.data.remote.DeliveryCreationRequest
import lanviria.location.data.remote.PositionDto
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.presence.di.FirebaseDatabaseModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInSession
import java.util.UUID
import java.util.concurrent.Executors
import testsupport.idleUntil

/** Ana, signed in on the device, chats with Bruno about his laptop (l3). */
@RunWith(RobolectricTestRunner::class)
class ConversationRulesTest {

    /**
     * Lazy, so the seller's session signs in the first time a test touches it and not before.
     */
    private val bruno by lazy { StandInSession(TestLanviriaApp.backend!!, "bruno@example.com", "secret2").api }
    /**
     * One thread serves the worker for every run within a test.
     */
    private val io = Executors.newSingleThreadExecutor()

    /**
     * Its value is unused; reading it once signs the device in, and lazy keeps that to once per
     * test instance.
     */
    private val signedIn by lazy {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() + signIn.errorCount() == 1 }
        signIn.assertNoErrors()
    }

    /** The conversation worker (FULL: pending messages sent, then conversations fetched), made by the program's worker factory. */
    private val syncWorker by lazy {
        // Forces the sign-in first, since the worker syncs the signed-in account.
        signedIn
        val app = RuntimeEnvironment.getApplication() as LanviriaApp
        val factory = app.workManagerConfiguration.workerFactory
        // A FULL sync-type input makes the worker send pending messages before it fetches.
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString(SyncConversationsWorker.EXTRA_SYNC_TYPE, "FULL").build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, io, WorkManagerTaskExecutor(io), factory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // The cast throws if the factory returns anything other than SyncConversationsWorker.
        factory.createWorkerWithDefaultFallback(app, SyncConversationsWorker::class.java.name, params) as SyncConversationsWorker
    }

    /** The chat with Bruno about l3, opened as the listing's contact button opens it. */
    private val chat by lazy {
        signedIn
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        ConversationActivity.startConversationWithUser(from, SimpleUser(Image(""), UserKey("u2"), "Bruno"),
            SimpleListing("Laptop 14 inch", Image(""), Price(1500f, CurrencyCode.BRL), UserKey("l3")), "u2-l3")
        // The chat is built from the intent its start call produced.
        Robolectric.buildActivity(ConversationActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
    }

    @Test
    fun theOtherUsersQuestionOffersQuickRepliesAndATappedOneIsSent() {
        // Ana is not l3's owner, so the seller's answer offers her the buyer's replies.
        bruno.startConversation(MessageRequest("Sorry, the price is not negotiable.", "u1", "l3")).blockingGet()
        // doWork is suspending, so it is wrapped in runBlocking on io, and get() waits for the
        // result.
        assertEquals(ListenableWorker.Result.success(), syncWorker.run { io.submit<ListenableWorker.Result> { runBlocking { doWork() } }.get() })
        idleUntil { chat.quickRepliesAdapter.currentList.isNotEmpty() }
        assertEquals(listOf("OK, I will take it at that price.", "OK, thanks anyway."), chat.quickRepliesAdapter.currentList)

        // Position 1 is the second offered reply, and tapping it sends that reply.
        chat.binding.recyclerQuickReplies.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        var last: String? = null
        // Waits until the last message is no longer the seller's question; single() requires
        // exactly one conversation on the seller's side.
        idleUntil { last = bruno.getConversations(0, null, 20).blockingGet().results.single().lastMessage?.message; last != "Sorry, the price is not negotiable." }
        assertEquals("OK, thanks anyway.", last)
    }

    @Test
    fun aMessageThatFailsToSendIsSentAgainByTheNextSync() {
        val backend = TestLanviriaApp.backend!!
        // Makes the lazy seller session sign in now, while the account still exists.
        bruno.getConversations(0, null, 20).blockingGet()
        // Marks the recipient deleted, so the backend refuses the message sent next.
        backend.state.accounts["u2"]!!.deleted = true
        chat.binding.editMessage.setText("Is it still available?")
        chat.binding.btnSend.performClick()
        idleUntil { chat.messagesAdapter.currentList?.size == 1 }
        // Gives the refused request time to come back before the account is restored, so the
        // message stays pending.
        Thread.sleep(500)
        backend.state.accounts["u2"]!!.deleted = false
        // The failed message is still shown as sending.
        assertEquals(true, chat.messagesAdapter.currentList?.single()?.isSending)

        // A FULL sync first sends the pending message, now that the recipient exists again.
        assertEquals(ListenableWorker.Result.success(), syncWorker.run { io.submit<ListenableWorker.Result> { runBlocking { doWork() } }.get() })
        idleUntil { chat.messagesAdapter.currentList?.single()?.isSending == false }
        // The seller now sees exactly one conversation, whose last message is the resent one.
        assertEquals(listOf("Is it still available?"), bruno.getConversations(0, null, 20).blockingGet().results.map { it.lastMessage?.message })
    }

    @Test
    fun openingAConversationMarksTheOtherUsersMessagesRead() {
        val question = bruno.startConversation(MessageRequest("Do you still want it?", "u1", "l3")).blockingGet()
        assertEquals(ListenableWorker.Result.success(), syncWorker.run { io.submit<ListenableWorker.Result> { runBlocking { doWork() } }.get() })
        // Reads readAt of the single message from the seller's view of the conversation.
        val readAt = { bruno.getConversationMessages(question.conversationKey!!.name(), null, 20).blockingGet().results.single().readAt }
        // Syncing alone does not mark the message read.
        assertNull(readAt())

        // The first access to chat opens the conversation, and that is what sets readAt.
        idleUntil { chat.messagesAdapter.currentList?.size == 1 && readAt() != null }
        assertNotNull(readAt())
    }

    @Test
    fun aProcessingDeliveryIsShownWithItsOwnMessage() {
        // Turns on the delivery feature before the chat is first created.
        FirebaseRemoteConfig.getInstance().run { setRemoteValues(mapOf("feature_delivery_enabled_loggi" to "true")); fetchAndActivate() }
        val home = PositionDto(-22.9035, -43.1772, Country.BR, "Avenida Rio Branco, 10", "RJ", "Rio de Janeiro", "20040-002")
        // The delivery is created through a session for the device's own account, so the order is
        // that account's.
        val order = StandInSession(TestLanviriaApp.backend!!, "ana@example.com", "secret1").api
            .createDelivery(DeliveryCreationRequest("l3", home, "21987654321", "LOGGI", "CASH")).blockingGet()
        // Moves the backend's record to processing, so the next sync reports that state.
        TestLanviriaApp.backend!!.state.deliveries[order.id]!!.state = "processing"
        assertEquals(ListenableWorker.Result.success(), syncWorker.run { io.submit<ListenableWorker.Result> { runBlocking { doWork() } }.get() })
        // The banner is read from the chat's delivery-status view.
        val banner = chat.binding.viewDeliveryStatus.binding
        idleUntil { banner.titleText.text.toString() == "Processing" }
        assertEquals("The delivery is being processed", banner.messageText.text.toString())
    }

    @Test
    fun theOtherUserIsShownOnlineAndThenOffline() {
        // Turns on the presence feature before the chat is first created.
        FirebaseRemoteConfig.getInstance().run { setRemoteValues(mapOf("feature_user_presence" to "true")); fetchAndActivate() }
        // The other user's node under "users" in the Realtime Database, obtained through the app's
        // own module.
        val bruno = FirebaseDatabaseModule().provideFirebaseDatabase().getReference("users").child("u2")
        // Online state is drawn as the subtitle's start compound drawable, and null means no
        // indicator.
        val indicator = { (chat.binding.txtToolbarSubtitle as TextView).compoundDrawablesRelative[0] }
        // Writing online with a last-seen time makes the chat's listener show the indicator.
        bruno.updateChildren(mapOf<String, Any?>("online" to true, "last_seen" to System.currentTimeMillis()))
        idleUntil { indicator() != null }
        assertNotNull(indicator())

        // Setting online to false must clear the drawable again.
        bruno.updateChildren(mapOf<String, Any?>("online" to false, "last_seen" to System.currentTimeMillis()))
        idleUntil { indicator() == null }
        assertNull(indicator())
    }
}
