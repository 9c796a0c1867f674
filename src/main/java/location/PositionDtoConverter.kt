/*
 * Stateless function object that turns a PositionDto into a Position by calling toPosition.
 */
package location

import app.location.convert.toPosition
import lanviria.location.data.Position
import lanviria.location.data.remote.PositionDto

internal object PositionDtoConverter : (PositionDto) -> Position {

    override fun invoke(t: PositionDto): Position {
        return toPosition(t)
    }
}
