/*
 * Attaches PresenceListener to the "connected" node of a Realtime Database and watches users/u1 to
 * see what the listener writes there: online and last_seen. Connection changes are written with
 * updateChildren on the root. Each assertion follows its write directly, without waiting.
 */
package app.presence

import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PresenceListenerTest {

    /**
     * These subclasses let getValue read each child as a nullable Boolean or Long.
     */
    private class Flag : GenericTypeIndicator<Boolean?>()
    private class Time : GenericTypeIndicator<Long?>()

    private val app = FirebaseApp.getInstance()

    @Test
    fun connectedUserIsShownOnlineAndNothingIsWrittenWhileOffline() {
        /**
         * The database URL is given explicitly with the default FirebaseApp.
         */
        val database = FirebaseDatabase.getInstance(app, "https://presence-test-default-rtdb.firebaseio.com")
        val user = database.getReference("users").child("u1")
        val connected = database.getReference("connected")
        connected.addValueEventListener(PresenceListener(user))
        var online: Boolean? = null
        var lastSeen: Long? = null
        user.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                online = dataSnapshot.child("online").getValue(Flag())
                lastSeen = dataSnapshot.child("last_seen").getValue(Time())
            }

            override fun onCancelled(databaseError: DatabaseError) = Unit
        })

        /**
         * Going offline must leave online unwritten, so it stays null.
         */
        database.getReference("").updateChildren(mapOf("connected" to false))
        assertNull(online)

        /**
         * The time is taken before connecting, so a last_seen written on connection cannot be
         * earlier.
         */
        val before = System.currentTimeMillis()
        database.getReference("").updateChildren(mapOf("connected" to true))
        assertEquals(true, online)
        /**
         * lastSeen!! throws if last_seen was never written.
         */
        assertTrue(lastSeen!! >= before)
    }
}
