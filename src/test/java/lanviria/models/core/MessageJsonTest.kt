/*
 * Checks that Jackson reads a message's JSON into Message, with ids as typed Keys and created_at
 * in seconds turned into a Date, and that writing it back gives the same field shapes.
 */
package lanviria.models.core

import com.fasterxml.jackson.databind.ObjectMapper
import lanviria.models.Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class MessageJsonTest {

    private val mapper = ObjectMapper()

    @Test
    fun readsKeysAsTheirNamesAndDatesAsSecondsAndWritesThemBack() {
        val json = """{"id":"m1","from":"u1","to":"u2","classified":"a1","message":"Hi","created_at":90}"""

        val message = mapper.readValue(json, Message::class.java)

        assertEquals(Key<Message>("m1"), message.key())
        assertEquals(Key<User>("u1"), message.sender())
        assertEquals(Key<Annonce>("a1"), message.annonce())
        // A created_at of 90 seconds becomes Date(90_000) in milliseconds, and it is written back
        // as 90.
        assertEquals(Date(90_000), message.created())
        // The JSON has no read field, so read() stays null.
        assertNull(message.read())
        val written = mapper.readTree(mapper.writeValueAsString(message))
        assertEquals("u2", written["to"].asText())
        assertEquals(90, written["created_at"].asInt())
    }
}
