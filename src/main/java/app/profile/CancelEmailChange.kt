/*
 * Clears the pending email by storing null under the session's lock.
 */
package app.profile

suspend fun cancelEmailChange(repository: UserRepository) {
    with(repository.session) {
        synchronized(this) {
            storeJson("new_email", null as String?)
        }
    }
}
