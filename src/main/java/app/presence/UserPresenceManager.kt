/*
 * Writes the signed-in user's presence under users/<key> in the Realtime Database and streams
 * other users' presence from the same node. Every entry point first checks the remote
 * user-presence switch. Writes also depend on the activity-shown preference, which decides whether
 * going offline updates the node or deletes it. Observation wraps a value listener in a callback
 * flow that emits Presence values, deletes stale entries and detaches the listener when collection
 * stops.
 */
package app.presence

import app.auth.Session
import app.config.remote.RemoteConfiguration
import app.preferences.UserSession
import javax.inject.Provider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import logging.Logger2
import java.util.Date
import java.util.concurrent.TimeUnit

class UserPresenceManager(
    private val database: FirebaseDatabase,
    private val remoteConfiguration: RemoteConfiguration,
    private val lanviriaPreferences: UserSession,
    private val session: Provider<Session>) {

    /**
     * Returns null rather than an empty flow when the feature is off, so callers must check before
     * collecting; each collection registers its own listener.
     */
    fun onUserPresence(userId: String): Flow<Presence>? = if (remoteConfiguration.isUserPresenceEnabled()) {
        callbackFlow { observePresenceOf(userId) }.flowOn(Dispatchers.IO)
    } else null

    fun setOnline() {
        // Without the activity-shown preference nothing is written, and with no signed-in user the
        // call does nothing.
        if (remoteConfiguration.isUserPresenceEnabled() && lanviriaPreferences.isActivityShown()) {
            session.get().user?.let {
                database.getReference("users").child(it.key.name())
                    .updateChildren(mapOf<String, Any?>("online" to true, "last_seen" to ServerValue.TIMESTAMP))
            }
        }
    }

    fun setOffline() {
        if (remoteConfiguration.isUserPresenceEnabled()) {
            session.get().user?.let {
                database.getReference("users").child(it.key.name()).also { reference ->
                    if (lanviriaPreferences.isActivityShown()) {
                        reference.updateChildren(mapOf<String, Any?>("online" to false, "last_seen" to ServerValue.TIMESTAMP))
                    } else {
                        reference.removeValue()
                    }
                }
            }
        }
    }

    private suspend fun ProducerScope<Presence>.observePresenceOf(
        userId: String) {
        val reference = database.getReference("users").child(userId)
        // Fourteen days is 1,209,600,000 ms, which fits in an Int and is widened back to Long in
        // the comparison below.
        val maxInactivity = TimeUnit.DAYS.toMillis(14).toInt()
        // Captured once per collection, so later snapshots are aged against the start time, not
        // their arrival time.
        val now = Date().time
        val listener = object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val online = dataSnapshot.child("online").getValue(OnlineFlagType())
                val lastSeen = dataSnapshot.child("last_seen").getValue(LastSeenType())
                // A snapshot missing either field, such as one for a deleted node, emits nothing.
                if (online != null && lastSeen != null) {
                    // Entries inactive for longer than two weeks are removed
                    if (now - lastSeen > maxInactivity) {
                        // Example: a lastSeen 15 days before collection started exceeds
                        // 1,209,600,000 ms, so the node is deleted and no Presence is emitted.
                        database.getReference("users").child(userId).removeValue()
                    } else {
                        // Blocks the listener's thread until the channel accepts the value or is
                        // closed.
                        trySendBlocking(Presence(online, lastSeen))
                    }
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
                Logger2.d(
                    databaseError.message,
                    databaseError.code,
                    databaseError.details)
            }
        }
        reference.addValueEventListener(listener)
        // Suspends until the collector cancels or the channel closes, then detaches the listener
        // so it does not outlive the flow.
        awaitClose { reference.removeEventListener(listener) }
    }

    private class OnlineFlagType : GenericTypeIndicator<Boolean?>()

    private class LastSeenType : GenericTypeIndicator<Long?>()
}
