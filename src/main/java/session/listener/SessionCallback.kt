package session.listener

import com.google.firebase.messaging.RemoteMessage

/**
 * accepts and update each take a RemoteMessage; onReset takes none.
 */
abstract class SessionCallback {
    abstract fun accepts(event: RemoteMessage): Boolean
    abstract fun update(event: RemoteMessage)
    abstract fun onReset()
}
