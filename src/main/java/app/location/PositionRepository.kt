/*
 * Loads, caches and saves the user's position using a stored, a primary and a remote source.
 * loadSavedPosition serves a recent stored position; otherwise loadPosition asks the primary
 * source and then the remote one. loadPositionWithFallback turns any remaining error into the
 * locale's country. lastPosition is a shared cache written by several paths, and
 * positionOrFallback reads it synchronously. savePosition fetches on the IO dispatcher, stamps the
 * result with the current time, and writes it to the stored source and then the remote source.
 */
package app.location

import analytics.AnalyticsTracker
import analytics.CrashReporter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import location.TimezonePositions
import lanviria.analytics.LocationSource
import lanviria.location.Country
import lanviria.location.data.Position
import lanviria.location.utils.ResolvablePositionException
import lanviria.util.RareButExpectedException
import logging.Logger2
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone

class PositionRepository constructor(
    val primarySource: PositionSource,
    val savedSource: PositionSource,
    val remoteSource: PositionSource,
    private val errorReporter: CrashReporter,
    private val locale: Locale,
    private val timeZone: TimeZone,
    private val analytics: AnalyticsTracker,
    private val ioDispatcher: CoroutineDispatcher,
) {

    companion object {
        /**
         * A primary success is cached through consumer. Any primary failure is dropped in favour
         * of the remote source.
         */
        private fun loadPosition(repository: PositionRepository): Single<Position> =
            repository.primarySource.get()
                .doOnSuccess(consumer(repository))
                .onErrorResumeNext(FallbackPositionMapper(repository))
    }

    internal var lastPosition: Position? = null

    /**
     * Lookup order is cache, then time-zone table, then locale country, so this never returns
     * null.
     */
    fun positionOrFallback(): Position = lastPosition ?: fallbackPosition() ?: Country.fromLocale(locale)

    /**
     * A stale stored position reloads just like a missing one, while a recent one is cached and
     * returned. NoSuchElementException means nothing is stored. Any other error is tracked and
     * propagated.
     */
    fun loadSavedPosition(): Single<Position> =
        savedSource.get()
            .flatMap { position -> if (position.hasBeenUpdatedRecently) Single.just(position.also { lastPosition = it }) else loadPosition(this) }
            .onErrorResumeNext { error: Throwable ->
                if (error is NoSuchElementException) loadPosition(this)
                else {
                    analytics.trackDeviceLocationError()
                    Single.error<Position>(error)
                }
            }
            .subscribeOn(Schedulers.io())

    /**
     * Null when the zone id is not in the table; analytics is recorded only on a hit, on every
     * call.
     */
    fun fallbackPosition(): Position? = TimezonePositions.zonePositions[timeZone.id]?.also { analytics.trackDeviceLocationSuccess(LocationSource.OTHERS_FALLBACK_TIMEZONE) }

    /**
     * Any error, including a resolvable one, becomes the locale country; it is cached and reported
     * as a rare exception.
     */
    fun loadPositionWithFallback(): Single<Position> =
        loadSavedPosition().onErrorReturn { error ->
            analytics.trackDeviceLocationError()
            analytics.trackDeviceLocationSuccess(LocationSource.OTHERS_FALLBACK_LOCALE)
            errorReporter.reportException("ErrorReporter", RareButExpectedException("Sent fallback due to $error", error))
            Country.fromLocale(locale).also { lastPosition = it }
        }

    /**
     * The position already loaded, else as [loadPositionWithFallback]; never an error.
     */
    fun lastKnownPosition(): Single<Position> = lastPosition?.let { Single.just(it) } ?: loadPositionWithFallback()

    /**
     * A position loaded now, as [loadPositionWithFallback]; never an error.
     */
    fun currentPosition(): Single<Position> = loadPositionWithFallback()

    /**
     * Resolvable and other errors both fall back to positionOrFallback, but only the latter are
     * logged. The remote save starts only after the stored save completes. A failure in either
     * save logs the error and returns null, even though a position was obtained.
     */
    suspend fun savePosition(): Position? = try {
        val firstFetch = withContext(ioDispatcher) {
            try {
                PositionResult.Success(loadSavedPosition().await())
            } catch (error: ResolvablePositionException) {
                PositionResult.ResolvableError(error)
            } catch (error: Throwable) {
                PositionResult.Error(error)
            }
        }
        val result = when (firstFetch) {
            is PositionResult.Success -> firstFetch.position
            is PositionResult.ResolvableError -> positionOrFallback()
            is PositionResult.Error -> {
                Logger2.logException(firstFetch.throwable)
                positionOrFallback()
            }
        }.copy(timestamp = Date().time)

        savedSource.save(result).await()
        remoteSource.save(result).await()

        result
    } catch (error: Throwable) {
        Logger2.logError(error, "Error saving user position")
        null
    }

    /**
     * Lets savePosition tell resolvable failures apart from others outside the IO context.
     */
    sealed class PositionResult {
        data class Success(val position: Position) : PositionResult()
        data class ResolvableError(val resolvableError: ResolvablePositionException) : PositionResult()
        data class Error(val throwable: Throwable) : PositionResult()
    }

}
