package app.location

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import lanviria.extensions.isBadRequestError
import lanviria.location.data.Position
import lanviria.location.utils.ResolvablePositionException

/**
 * Only a resolvable error caused by a bad request becomes the time-zone position, when there is one, also cached;
 * everything else propagates.
 */
internal fun FallbackPositionMapper.ResolvableErrorMapper() = Function<Throwable, SingleSource<out Position>> { error ->
    if (error is ResolvablePositionException && error.cause != null && error.cause!!.isBadRequestError()) repository.fallbackPosition()?.let { position -> Single.just<Position>(position.also { repository.lastPosition = it }) } ?: Single.error<Position>(error)
    else Single.error(error)
}
