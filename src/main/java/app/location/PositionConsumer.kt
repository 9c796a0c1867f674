/*
 * Builds a success callback that caches each emitted position in the repository.
 */
package app.location

import io.reactivex.functions.Consumer
import lanviria.location.data.Position

internal fun consumer(repository: PositionRepository) = Consumer<Position> { repository.lastPosition = it }
