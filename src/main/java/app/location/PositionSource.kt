/*
 * Contract for position sources: read as a Single, and save or clear as Completables.
 */
package app.location

import io.reactivex.Completable
import io.reactivex.Single
import lanviria.location.data.Position

interface PositionSource {
    fun save(position: Position): Completable
    fun get(): Single<Position>
    fun invalidate(): Completable
}
