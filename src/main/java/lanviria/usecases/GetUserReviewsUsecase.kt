/*
 * Fetches a user's reviews from the authenticated remote service, addressing the user by the name
 * of its key.
 */
package lanviria.usecases

import io.reactivex.Single
import lanviria.backend.LanviriaRemoteService
import lanviria.models.Key
import lanviria.models.Reviews
import lanviria.models.core.User

class GetUserReviewsUsecase(private val remoteService: LanviriaRemoteService) {

    fun get(key: Key<User>): Single<Reviews> = remoteService.reviews(key.name())

}
