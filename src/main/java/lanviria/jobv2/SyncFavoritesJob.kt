/*
 * Syncs favorites both ways every hour for the user whose key was read when the job was
 * constructed. The local rows marked NEW are sent to the API and marked SYNCED. The rows marked
 * DELETED are deleted remotely and removed locally. The server's full list is then stored locally
 * as SYNCED, and the count of SYNCED rows is reported to analytics. With no user key it only logs
 * and still returns SUCCESS.
 */
package lanviria.jobv2

import com.evernote.android.job.JobRequest
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import lanviria.analytics.ErrorReporter
import lanviria.analytics.FirebaseAnalytics
import lanviria.backend.ApiService
import lanviria.backend.CachePolicy
import lanviria.database.DBO
import lanviria.database.FavorisDBO
import lanviria.database.FavoritesRepository
import lanviria.models.core.Favoris

class SyncFavoritesJob(
    apiServiceProvider: Provider<ApiService>,
    private val localRepository: FavoritesRepository,
    private val firebaseAnalytics: FirebaseAnalytics,
    errorReporter: ErrorReporter
): BaseJob(errorReporter) {

    companion object {
        @JvmStatic
        fun scheduleJob(): Int? {
            val builder = JobRequest.Builder("SyncFavoritesJob")
              .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
            return builder.uniqueSchedule("SyncFavoritesJob", 1L, TimeUnit.HOURS.toMillis(1L))
        }
    }

    private val apiService: ApiService = apiServiceProvider.get()
    /**
     * Captured once at construction, so a login after this instance is created is not seen. The
     * `!!` uses below depend on run checking isTheUserLogged first.
     */
    private val userKey = apiService.session().user?.key()

    override fun run(): Result {
        if (isTheUserLogged()) {
            // Local deletions are pushed before the server list is read back, so a favorite
            // removed locally is deleted remotely before the pull.
            localInsertedFavorites().forEach { addRemote(it) }
            localDeletedFavorites().forEach { delete(it) }
            remoteFavorites().forEach { addLocal(it) }
            // This counts the rows that are SYNCED after both the push and the pull, which
            // includes the favorites just added from the server.
            firebaseAnalytics.setUserFavoritesCount(totalFavorites().size)
        } else {
            errorReporter.log("User not logged in")
        }
        return Result.SUCCESS
    }

    private fun localInsertedFavorites(): List<FavorisDBO> {
        return localRepository.query(userKey!!, DBO.Status.NEW)
    }

    private fun localDeletedFavorites(): List<FavorisDBO> {
        return localRepository.query(userKey!!, DBO.Status.DELETED)
    }

    private fun remoteFavorites(): List<Favoris> {
        // NETWORK_ONLY skips any cache, and toIterable().toList() blocks until the stream
        // completes, collecting every emitted favorite.
        return apiService.favorites(CachePolicy.NETWORK_ONLY).toBlocking().toIterable().toList()
    }

    private fun totalFavorites(): List<FavorisDBO> {
        return localRepository.query(userKey!!, DBO.Status.SYNCED)
    }

    private fun addRemote(favorite: FavorisDBO) {
        // This blocks until the first emission or completion. The result is not inspected before
        // the row is marked SYNCED.
        apiService.addFavorite(favorite.annonce()).toBlocking().firstOrDefault(null)
        favorite.sync(DBO.Status.SYNCED)
        localRepository.update(favorite)
    }

    private fun delete(favorite: FavorisDBO) {
        // This blocks the same way, then drops the local row.
        apiService.deleteFavorite(favorite.annonce()).toBlocking().firstOrDefault(null)
        localRepository.remove(favorite)
    }

    private fun addLocal(favorite: Favoris) {
        localRepository.add(userKey!!, favorite.annonce(), DBO.Status.SYNCED)
    }

    private fun isTheUserLogged(): Boolean {
        return userKey != null
    }

}
