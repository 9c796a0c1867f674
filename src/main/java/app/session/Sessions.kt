/*
 * Login checks and user lookup for sessions; the nullable form treats a null session as logged
 * out.
 */
package app.session

import app.auth.Session
import javax.inject.Provider
import lanviria.backend.model.User

fun isUserLogged(session: Session?): Boolean = session?.isUserLogged() == true

fun Provider<Session>.isUserLogged(): Boolean = get().isUserLogged()

fun requireUser(session: Session): User = session.requireUser()
