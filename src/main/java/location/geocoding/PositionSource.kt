/*
 * Contract for resolving a place name or a coordinate pair into a Position, delivered
 * asynchronously as a Single.
 */
package location.geocoding

import io.reactivex.Single
import lanviria.location.data.Position
import lanviria.location.model.Coordinates

interface PositionSource {

    fun positionForName(locationName: String): Single<Position>

    fun positionForCoordinates(coordinates: Coordinates): Single<Position>
}
