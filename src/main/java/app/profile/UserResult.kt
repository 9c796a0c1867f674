/*
 * Result of a user operation: the resulting user, or a failure with optional detail.
 */
package app.profile

import lanviria.backend.model.User

sealed class UserResult {
    class Success(val user: User) : UserResult()
    class Failure(val error: RepositoryResult?) : UserResult()
}
