/*
 * Closed set of user-related states. Only Success carries a user with its featured flag, and only
 * UserDeletedFailure carries a cause, which may be null.
 */
package user.state

import lanviria.backend.model.User

sealed class UserState {
    object Loading : UserState()
    object Empty : UserState()
    object Refreshing : UserState()
    data class Success(val user: User, val isFeatured: Boolean) : UserState()
    object Deleting : UserState()
    object Unknown : UserState()
    object NetworkError : UserState()
    data class UserDeletedFailure(val t: Throwable?) : UserState()
    object Idle : UserState()
}
