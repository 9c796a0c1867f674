/*
 * Wraps two position sources so that a lookup by name or by coordinates goes first to the primary
 * source on the io scheduler. If that Single fails, the same argument is tried once against the
 * fallback. Failures other than the two resolvable exception types are sent to the crash reporter
 * before that retry. Errors from the fallback itself pass through unchanged.
 */
package location.geocoding

import analytics.CrashReporter
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import lanviria.location.data.Position
import lanviria.location.model.Coordinates
import lanviria.location.utils.ResolvablePositionException

class FallbackPositionSource(
        private val primarySource: PositionSource,
        private val fallbackSource: PositionSource,
        private val errorReporter: CrashReporter) : PositionSource {

    // Resolvable errors are expected and are not reported before falling back.
    override fun positionForName(locationName: String): Single<Position> =
        primarySource.positionForName(locationName)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error ->

                if (error !is ResolvableApiException && error !is ResolvablePositionException)
                    errorReporter.reportException("ErrorReporter", error)

                // The fallback's success or error replaces the primary's outcome, and the fallback
                // has no further fallback of its own.
                fallbackSource.positionForName(locationName)
            }

    /**
     * Reverse lookup that follows the same report-then-fall-back rule as positionForName.
     */
    override fun positionForCoordinates(coordinates: Coordinates): Single<Position> =
        primarySource.positionForCoordinates(coordinates)
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error ->

                if (error !is ResolvableApiException && error !is ResolvablePositionException)
                    errorReporter.reportException("ErrorReporter", error)

                fallbackSource.positionForCoordinates(coordinates)
            }
}
