/*
 * Contract for fetching a user by key and updating the profile and its two images, with results
 * returned as UserResult.
 */
package lanviria.profile.data.remote

import app.profile.UserResult
import lanviria.backend.model.User

interface UserDataSource {
    suspend fun getUser(key: String): User

    suspend fun setUserImage(uri: String): UserResult
    suspend fun setBackgroundImage(uri: String): UserResult

    suspend fun updateUser(user: User): UserResult
}
