/*
 * Stateless RxJava Function that maps a Position to its coordinates, usable in map operators.
 */
package app.location.picker

import io.reactivex.functions.Function
import lanviria.location.data.Position
import lanviria.location.model.Coordinates

object PositionCoordinatesMapper : Function<Position, Coordinates> {

    override fun apply(position: Position): Coordinates = position.coordinates
}
