package session.listener

import session.event.SessionEvent

/**
 * accepts and update each take a SessionEvent; onReset takes none.
 */
abstract class SessionCallback {
    abstract fun accepts(event: SessionEvent): Boolean
    abstract fun update(event: SessionEvent)
    abstract fun onReset()
}
