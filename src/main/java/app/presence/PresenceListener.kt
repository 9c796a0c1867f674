/*
 * Reacts to a boolean value read from the Realtime Database: when it reads true, the bound
 * reference is marked online with a server timestamp, and the matching offline write is queued for
 * disconnect. False or null values write nothing, and cancellations are only logged.
 */
package app.presence

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import logging.Logger2

class PresenceListener(
    private val reference: DatabaseReference) : ValueEventListener {

    override fun onDataChange(dataSnapshot: DataSnapshot) {
        val online = dataSnapshot.getValue(BooleanValueType()) ?: false
        if (online) {
            reference.updateChildren(mapOf<String, Any?>("online" to true, "last_seen" to ServerValue.TIMESTAMP))
            // onDisconnect stores this update on the server, which applies it when the client's
            // connection drops, so the node reverts to offline without any client code running.
            reference.onDisconnect().updateChildren(mapOf<String, Any?>("online" to false, "last_seen" to ServerValue.TIMESTAMP))
        }
    }

    override fun onCancelled(databaseError: DatabaseError) {
        Logger2.d(
            databaseError.message,
            databaseError.code,
            databaseError.details)
    }

    private class BooleanValueType : GenericTypeIndicator<Boolean?>()
}
