/*
 * Sends the current user with the new email to the repository and, only on success, stores that
 * email under new_email while holding the session's lock.
 */
package app.profile

/**
 * If the session has no user, checkNotNull throws IllegalStateException before any request is
 * made.
 */
suspend fun updateNewEmail(repository: UserRepository, newEmail: String): UserResult =
    repository
        .updateUser(
            checkNotNull(
                repository.session.user?.copy(
                    email = newEmail,
                )
            )
        )
        .also {
            if (it is UserResult.Success) {
                with(repository.session) {
                    synchronized(this) {
                        storeJson("new_email", newEmail)
                    }
                }
            }
        }
