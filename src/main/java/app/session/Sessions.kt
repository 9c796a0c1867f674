package app.session

import app.auth.Session
import lanviria.backend.model.User

fun isUserLogged(session: Session?): Boolean = session?.isUserLogged() == true

fun requireUser(session: Session): User = session.requireUser()
