package app.auth

import app.events.BusEvent

/**
 * Posted on the bus each time the session changes, on sign-in and on sign-out.
 */
class LoginEvent(val session: Session?) : BusEvent
