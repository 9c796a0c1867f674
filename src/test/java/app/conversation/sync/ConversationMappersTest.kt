/*
 * Checks the two conversation mappers. ConversationToDboMapper turns a server Conversation into
 * its stored row. ConversationItemMapper turns a ConversationDelivery row into an inbox item. Each
 * helper builds one fixed value, so only the argument under test changes between cases.
 */
package app.conversation.sync

import app.dbo.ConversationDelivery
import com.neovisionaries.i18n.CurrencyCode
import keys.UserKey
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.database.SyncStatus
import lanviria.database.room.models.SimpleListing
import lanviria.database.room.models.SimpleUser
import lanviria.delivery.data.remote.LegacyDeliveryStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ConversationMappersTest {

    /**
     * The remote user is u1, the listing l9 and the conversation key c7. Only the last message's
     * sent flag and read time vary.
     */
    private fun remoteConversation(sent: Boolean, readAt: Date?) = Conversation(
        remoteUser = SimpleUser(Image("https://img/u1"), UserKey("u1"), "Ana"),
        listing = SimpleListing("Bike", Image("https://img/l9", 10, 20, 3), Price(12.5f, CurrencyCode.BRL), UserKey("l9")),
        lastMessage = ConversationMessage("Is it available?", UserKey("c7"), UserKey("m1"), sent, Date(1000L), readAt),
        reviewAverage = 4f,
        key = UserKey("c7"),
        updatedAt = Date(2000L)
    )

    @Test
    fun serverConversationIsStoredSyncedUnderUserAndListing() {
        val dbo = ConversationToDboMapper().invoke(remoteConversation(sent = false, readAt = null))

        // The stored id joins the remote user's key and the listing key: u1 and l9 give "u1-l9".
        // The key field keeps the conversation's own key, c7.
        assertEquals("u1-l9", dbo.id)
        assertEquals("c7", dbo.key)
        // A conversation that came from the server is stored already synced.
        assertEquals(SyncStatus.SYNCED, dbo.status)
        assertEquals("l9", dbo.listingKey)
        assertEquals("Bike", dbo.listingTitle)
        assertEquals("Is it available?", dbo.lastMessageContent)
        assertEquals("Ana", dbo.userName)
        // A message that was not sent by us and has no read time leaves the conversation unread.
        assertFalse(dbo.isRead)
    }

    @Test
    fun lastMessageReadOrSentByUsMarksTheConversationRead() {
        // Either condition alone is enough: the sent flag without a read time, or a read time on a
        // message we did not send.
        assertTrue(ConversationToDboMapper().invoke(remoteConversation(sent = true, readAt = null)).isRead)
        assertTrue(ConversationToDboMapper().invoke(remoteConversation(sent = false, readAt = Date(1500L))).isRead)
    }

    /**
     * The row is built positionally with the same ids as the remote conversation. Only the final
     * delivery status varies.
     */
    private fun row(status: LegacyDeliveryStatus?) = ConversationDelivery(
        "u1-l9", "c7", SyncStatus.SYNCED, "l9", Date(2000L), "Bike", 12.5f, CurrencyCode.BRL,
        "https://img/l9", 10, 20, 3, "Hello", "Ana", "u1", "https://img/u1", 1, 1, 0, true, status
    )

    @Test
    fun finishedWithoutDeliveryShowsNoStatusInTheInbox() {
        // Both cancelled and failed map to no status at all.
        assertNull(ConversationItemMapper(row(LegacyDeliveryStatus.cancelled)).deliveryStatus)
        assertNull(ConversationItemMapper(row(LegacyDeliveryStatus.failed)).deliveryStatus)
        // A status still in progress, such as delivering, passes through unchanged.
        val item = ConversationItemMapper(row(LegacyDeliveryStatus.delivering))
        assertEquals(LegacyDeliveryStatus.delivering, item.deliveryStatus)
        assertEquals("u1-l9", item.id)
        // The item's id and read flag come straight from the row.
        assertTrue(item.isRead)
    }
}
