/*
 * Error handler that, for a logged-in session, replaces the failure with the user's stored
 * position from the remote service (UserPositionMapper), recording NETWORK_EXISTING on success.
 */
package location

import io.reactivex.Single
import lanviria.location.data.remote.PositionDto
import lanviria.location.usecase.GetNetworkLocationUsecase
import session.util.isLoggedIn

internal class ExistingPositionRecovery(
    private val usecase: GetNetworkLocationUsecase
) : (Throwable) -> Single<PositionDto> {

    override fun invoke(t: Throwable): Single<PositionDto> {
        val session = usecase.currentSession.get()

        return if (session.isLoggedIn()) {
            usecase.remoteService.getUser().flatMap(UserPositionMapper).doOnSuccess(ExistingPositionLogger(usecase))
        } else {
            // When not logged in, the original error is passed on unchanged.
            Single.error(t)
        }
    }
}
