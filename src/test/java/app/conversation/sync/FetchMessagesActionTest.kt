/*
 * Builds a real exchange of three messages between two signed-in users on the backend, then maps
 * Bruno's single conversation into its stored form. FetchMessagesAction then runs through a
 * MessagesRepository wired to Bruno's API and the Room DAOs. Finally the synced messages are read
 * back to check their order, which side sent each one and their conversation id. All network and
 * database calls go through background.
 */
package app.conversation.sync

import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Provider
import lanviria.conversation.data.remote.MessageRequest
import lanviria.database.DatabaseModule
import lanviria.database.LanviriaRoomDatabase
import lanviria.database.SyncStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.backend.BackendStandIn
import testsupport.StandInSession

@RunWith(RobolectricTestRunner::class)
class FetchMessagesActionTest {

    private val backend = BackendStandIn.start()
    private val db: LanviriaRoomDatabase = DatabaseModule.provideDb(RuntimeEnvironment.getApplication(), emptyMap())
    private val worker = Executors.newSingleThreadExecutor()

    @After
    fun close() {
        db.close()
        backend.close()
    }

    /** Room and the blocking calls refuse the main thread, where Robolectric runs the test. */
    private fun <T> background(block: () -> T): T = worker.submit(Callable(block)).get()

    @Test
    fun theConversationsMessagesAreStoredSyncedInTheOrderTheyWereSent() {
        // Each session signs in with its email and password, and its api acts as that user.
        val anaApi = StandInSession(backend, "ana@example.com", "secret1").api
        val bruno = StandInSession(backend, "bruno@example.com", "secret2")
        val brunoApi = bruno.api
        // Bruno asks about Ana's listing l1 and she answers.
        background {
            brunoApi.startConversation(MessageRequest("Is it still available?", "u1", "l1")).blockingGet()
            // The short sleeps keep each message's send time distinct, so their order is well
            // defined.
            Thread.sleep(5)
            anaApi.startConversation(MessageRequest("Yes, it is", "u2", "l1")).blockingGet()
            Thread.sleep(5)
            brunoApi.startConversation(MessageRequest("Great, I'll buy it", "u1", "l1")).blockingGet()
        }

        // single() fails unless all three messages ended up in exactly one conversation.
        val remote = background { brunoApi.getConversations(0, null, 20).blockingGet().results.single() }
        val conversation = ConversationToDboMapper().invoke(remote)
        // Every part of the repository is built from Bruno's side, so isSent below means sent by
        // Bruno.
        val repository = MessagesRepository(
            db.roomMessagesDao(), MessagesRemoteSource(brunoApi),
            SendMessageUseCase(Provider { bruno.session }, db.roomMessagesDao(), db.roomConversationDao())
        )

        background { FetchMessagesAction(repository, conversation, true).run() }

        // The expected order shows that query returns the newest message first, hence reversed().
        val stored = background { db.roomMessagesDao().query(SyncStatus.SYNCED) }.reversed()
        assertEquals(listOf("Is it still available?", "Yes, it is", "Great, I'll buy it"), stored.map { it.content })
        // Bruno's two messages count as sent and Ana's reply does not.
        assertEquals(listOf(true, false, true), stored.map { it.isSent })
        assertEquals(setOf(conversation.id), stored.map { it.conversationId }.toSet())
    }
}
