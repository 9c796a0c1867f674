/*
 * Keeps one position in user preferences. get reads it while holding the preferences lock and
 * fails with NoSuchElementException when nothing is stored. save writes only when the new position
 * is far enough from the stored one. invalidate stores null.
 */
package app.location

import analytics.AnalyticsTracker
import app.preferences.UserSession
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import lanviria.analytics.LocationSource
import lanviria.location.LocationUtils
import lanviria.location.data.Position
import java.util.Date
import java.util.NoSuchElementException

class StoredPositionSource constructor(
    private val preferences: UserSession,
    private val analytics: AnalyticsTracker,
) : PositionSource {

    override fun save(position: Position): Completable = Completable.fromAction {
        // Stores when nothing is saved or the distance is unknown (null != false is true). A
        // distance of 3000 gives false and is skipped; 6000 gives true and is stored. This call
        // blocks and also records a preferences analytics hit.
        val shouldStore = try {
            val last = get().blockingGet()
            LocationUtils.distanceBetween(last.latitude, last.longitude, position.latitude, position.longitude)
                .takeIf { it != null }
                ?.let { it > 5000 } != false
        } catch (ignored: NoSuchElementException) {
            true
        }
        if (shouldStore) {
            // The stored timestamp is the save time, not the caller's.
            preferences.storeLocation(position.copy(timestamp = Date().time))
        }
    }

    override fun get(): Single<Position> = Single.create { emitter ->
        try {
            val result = synchronized(preferences) {
                preferences.readStored("KEY_LANVIRIA_LOCATION", Position::class.java)
            }
            if (result == null) {
                val exception = NoSuchElementException()
                // tryOnError is false once the subscriber is gone, so the error goes to the global
                // handler.
                if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
            } else {
                emitter.onSuccess(result)
                analytics.trackDeviceLocationSuccess(LocationSource.LOCAL_PREFERENCES)
            }
        } catch (e: Exception) {
            if (!emitter.tryOnError(e)) RxJavaPlugins.onError(e)
        }
    }

    override fun invalidate(): Completable = Completable.fromAction { preferences.storeLocation(null) }
}
