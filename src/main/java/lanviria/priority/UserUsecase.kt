/*
 * Loads a user by key from the remote API, turning a not-found HTTP error into an absent result.
 * Other HTTP errors propagate from both suspend methods.
 */
package lanviria.priority

import lanviria.backend.model.User
import lanviria.extensions.isHttpNotFoundError
import lanviria.network.LegacyLanviriaApi
import retrofit2.HttpException

class UserUsecase(
    private val remoteService: LegacyLanviriaApi,
) {
    /**
     * Flattens fetchUser's result so callers get null for NoUser; other errors still throw.
     */
    suspend fun getUserOrNull(
        userKey: String,
    ): User? = when (val result = fetchUser(userKey)) {
        is UserResult.Success -> result.user
        is UserResult.NoUser -> null
    }

    // A not-found response maps to NoUser; any other HTTP error is rethrown.
    suspend fun fetchUser(
        userKey: String,
    ): UserResult {
        return try {
            val user = remoteService.getUserById(userKey)
            UserResult.Success(user)
        } catch (httpException: HttpException) {
            if (httpException.isHttpNotFoundError) {
                UserResult.NoUser
            } else {
                throw httpException
            }
        }
    }

    /**
     * Being sealed lets the when in getUserOrNull stay exhaustive without an else branch.
     */
    sealed class UserResult {
        class Success(val user: User) : UserResult()
        object NoUser : UserResult()
    }
}
