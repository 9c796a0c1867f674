/*
 * Sends profile changes to the user data source and, whenever the result is UserResult.Success,
 * posts a UserEvent with the returned user on the event bus. Failures are returned unchanged and
 * post nothing. The session is public so the email-change functions can read and write it
 * directly.
 */
package app.profile

import app.events.EventBusApi
import app.events.UserEvent
import app.preferences.UserSession
import delivery.data.PhoneDataSource
import kotlinx.coroutines.CoroutineDispatcher
import lanviria.backend.model.User
import lanviria.profile.data.remote.UserDataSource

class UserRepository(
    val dataSource: UserDataSource,
    val phoneSource: PhoneDataSource,
    val session: UserSession,
    private val eventBus: EventBusApi,
    val dispatcher: CoroutineDispatcher
) {
    suspend fun setBackgroundImage(imageBytes: String): UserResult =
        dataSource.setBackgroundImage(imageBytes).also {
            if (it is UserResult.Success) {
                eventBus.post(UserEvent(user = it.user))
            }
        }

    suspend fun setUserImage(imageBytes: String): UserResult =
        dataSource.setUserImage(imageBytes).also {
            if (it is UserResult.Success) {
                eventBus.post(UserEvent(user = it.user))
            }
        }

    /**
     * The event carries the user returned by the data source, not the argument passed in.
     */
    suspend fun updateUser(user: User): UserResult =
        dataSource.updateUser(user).also {
            if (it is UserResult.Success) {
                eventBus.post(UserEvent(user = it.user))
            }
        }
}
