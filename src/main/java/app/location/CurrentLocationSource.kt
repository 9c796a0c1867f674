/*
 * Supplies the device's current position once location permission is granted. It tries the
 * platform's existing last location, then a refreshed one, and then the fused provider. The
 * resulting latitude and longitude are turned into a Position by the geocoder. Errors left after
 * the last fallback are routed by type in reportError. save throws and invalidate completes
 * without doing anything.
 */
package app.location

import android.content.Context
import android.location.Location
import analytics.AnalyticsTracker
import analytics.CrashReporter
import app.events.EventBusApi
import app.delivery.switchmaps.AppUtils.hasLocationPermissions
import app.events.ResolutionRequiredEvent
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.Completable
import io.reactivex.Single
import location.LocationManagerProvider
import location.LocationProvider
import location.geocoding.FallbackPositionSource
import lanviria.extensions.isResolvableApiException
import lanviria.location.data.Position
import lanviria.location.model.Coordinates
import lanviria.location.usecase.LocationNotAvailableException
import lanviria.location.utils.MissingPermissionsException
import java.util.concurrent.TimeUnit
import logging.Logger2

class CurrentLocationSource constructor(
    private val context: Context,
    private val locationManagerUsecase: LocationManagerProvider,
    private val fusedUsecase: LocationProvider,
    analytics: AnalyticsTracker,
    private val geocoder: FallbackPositionSource,
    private val errorReporter: CrashReporter,
    private val bus: EventBusApi,
) : PositionSource {

    override fun save(position: Position): Completable {
        throw UnsupportedOperationException()
    }

    override fun get(): Single<Position> =
        if (hasLocationPermissions(context)) {
            // The 3-second timeout covers both platform attempts together, so a slow refresh also
            // falls through to the fused provider. Each stage's error is logged before the next
            // stage replaces it.
            locationManagerUsecase.existingLastLocation()
                .doOnError { Logger2.logError(it) }
                .onErrorResumeNext { _: Throwable -> locationManagerUsecase.updatedLastLocation() }
                .doOnError { Logger2.logError(it) }
                .timeout(3L, TimeUnit.SECONDS).doOnError { Logger2.logError(it) }
                .onErrorResumeNext { _: Throwable -> fusedUsecase.existingLastLocationOrErrorMotivation() }
                .doOnError(::reportError)
                .map(Location::coordinates)
                .flatMap { geocoder.positionForCoordinates(it) }
        } else {
            // No provider is queried without permission, and the error is not passed to
            // reportError.
            Single.error(MissingPermissionsException("No location permissions"))
        }

    override fun invalidate() = Completable.complete()

    /**
     * Resolvable errors are posted as ResolutionRequiredEvent for a bus subscriber to handle.
     * LocationNotAvailableException is logged only as text, and any other error is reported with
     * its stack.
     */
    private fun reportError(t: Throwable) {
        if (t.isResolvableApiException()) bus.post(ResolutionRequiredEvent(t as ResolvableApiException))
        else if (t is LocationNotAvailableException) errorReporter.log(t.toString())
        else errorReporter.reportException("ErrorReporter", t)
    }
}

/**
 * Only latitude and longitude are kept; every other Location field is dropped.
 */
internal val Location.coordinates: Coordinates
    get() = Coordinates(latitude, longitude)
