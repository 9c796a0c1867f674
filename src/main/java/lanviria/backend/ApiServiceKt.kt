/*
 * Session helpers: a user counts as logged in exactly when the session's user is non-null, and
 * loggedUser returns that same value.
 */
@file:JvmName("ApiServiceKt")

package lanviria.backend

import lanviria.models.core.User

fun ApiService.isTheUserLogged() = this.session().user != null

fun ApiService.loggedUser(): User? = this.session().user
