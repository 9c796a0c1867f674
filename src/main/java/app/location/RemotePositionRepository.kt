package app.location

import app.location.convert.PositionMapper
import app.session.SessionContext
import io.reactivex.Completable
import io.reactivex.Single
import lanviria.backend.model.UserLocationUpdateDto
import lanviria.location.data.Position
import lanviria.location.usecase.GetNetworkLocationUsecase

/**
 * The backend's side of the position: read from the network's position, saved as the signed-in
 * user's location. Saving with nobody signed in does nothing.
 */
class RemotePositionRepository(
    private val networkLocationUsecase: GetNetworkLocationUsecase,
    private val sessionContext: SessionContext,
) : PositionSource {

    override fun save(position: Position): Completable =
        if (sessionContext.currentSession.get()?.isUserLogged() == true) {
            sessionContext.remoteService.updateLocation(
                UserLocationUpdateDto(PositionMapper.toPositionDto(position), sessionContext.locale?.toString()))
        } else {
            Completable.complete()
        }

    override fun get(): Single<Position> = networkLocationUsecase.execute()

    /**
     * Nothing is cached here, so there is nothing to clear.
     */
    override fun invalidate() = Completable.complete()
}
