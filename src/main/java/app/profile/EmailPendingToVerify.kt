/*
 * Returns the session's newEmail as is, read without taking the session lock.
 */
package app.profile

suspend fun emailPendingToVerify(repository: UserRepository): String? =
    repository.session.newEmail
