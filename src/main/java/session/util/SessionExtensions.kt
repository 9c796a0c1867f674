/*
 * Exposes the session's logged-in flag as a function call.
 */
package session.util

import app.auth.Session

fun Session.isLoggedIn(): Boolean = isUserLogged
