/*
 * Geocodes a position's coordinates through the geocoder manager; any geocoding error falls back
 * to the input position as it was.
 */
package location

import io.reactivex.Single
import lanviria.location.data.Position
import lanviria.location.usecase.GetNetworkLocationUsecase

internal class PositionGeocoder(
    private val usecase: GetNetworkLocationUsecase
) : (Position) -> Single<Position> {

    override fun invoke(t: Position): Single<Position> {
        return usecase.geocoderManager.positionForCoordinates(t.coordinates).onErrorReturn(
            GeocodeFailureFallback(t)
        )
    }
}
