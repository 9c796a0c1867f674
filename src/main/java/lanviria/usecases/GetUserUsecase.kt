/*
 * Loads a user by key through the remote service variant that is used without authentication.
 */
package lanviria.usecases

import io.reactivex.Single
import lanviria.backend.LanviriaRemoteServiceUnauth
import lanviria.models.Key
import lanviria.models.core.User

class GetUserUsecase(private val remoteService: LanviriaRemoteServiceUnauth) {

    fun get(key: Key<User>): Single<User> = remoteService.getUser(key)

}
