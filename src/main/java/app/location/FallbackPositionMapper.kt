/*
 * Error handler that ignores the primary failure and queries the repository's remote source
 * instead.
 */
package app.location

import io.reactivex.Single
import io.reactivex.functions.Function
import lanviria.location.data.Position

internal class FallbackPositionMapper(val repository: PositionRepository) : Function<Throwable, Single<Position>> {
    override fun apply(t: Throwable) = repository.remoteSource.get().onErrorResumeNext(ResolvableErrorMapper())
}
