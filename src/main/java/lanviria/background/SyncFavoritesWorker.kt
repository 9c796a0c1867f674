/*
 * Syncs the user's favorites between the local favorites table and the remote service as
 * background work. `enqueue` stores the chosen sync type's name in the request's input data and
 * schedules it as unique work. When the worker runs, it reads that name back and stops early with
 * success if no user is logged in. Otherwise it pushes local changes and pulls the remote list,
 * using each row's SyncStatus: NEW rows become SYNCED once uploaded, and DELETED rows are removed
 * locally once removed remotely. Every network and database call blocks the worker's thread.
 */
package lanviria.background

import analytics.AnalyticsTracker
import analytics.CrashReporter
import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.RemoteService
import app.auth.Session
import lanviria.sync.ConversationFavoriteStore
import lanviria.extensions.toListingPrice
import lanviria.app.LanviriaApp
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoriteDbo
import lanviria.listing.data.local.FavoritesDao
import app.session.isUserLogged
import app.worker.MapWorkerFactory
import javax.inject.Provider
import timber.log.Timber

class SyncFavoritesWorker(
    private val favsCache: Provider<ConversationFavoriteStore>,
    private val currentSession: Provider<Session>,
    private val remoteService: RemoteService,
    private val favoritesDao: FavoritesDao,
    private val analytics: AnalyticsTracker,
    errorReporter: CrashReporter,
    context: Context,
    params: WorkerParameters
) : BaseWorker(context, params, errorReporter) {

    /**
     * Resolved on first use. `requireNotNull` throws if the extra is absent, and `valueOf` throws
     * if the stored name is not a constant. `enqueue` always writes `syncType.name`, so its
     * requests round-trip.
     */
    private val syncType: SyncType by lazy {
        SyncType.valueOf(requireNotNull(inputData.getString(EXTRA_SYNC_TYPE)))
    }

    override fun performWork(): Result {
        var userLogged = isUserLogged(currentSession.get())
        // A logged-out user is not an error: the job reports success and does nothing.
        if (userLogged.not()) {
            Timber.w("User is not logged in")
            return Result.Success()
        }

        // FULL pushes local additions and deletions before pulling, so the remote list is written
        // into the table after local NEW and DELETED rows have been handled.
        when (syncType) {
            SyncType.NEW -> uploadNew()
            SyncType.FULL -> {
                uploadNew()
                removeDeleted()
                pullRemote()
            }
            SyncType.DELETED -> removeDeleted()
            SyncType.REMOTE -> pullRemote()
        }

        // The count comes from the cache's favorites, not from the rows this worker just wrote.
        analytics.setUserFavorites(favsCache.get().favorites.size)
        return Result.Success()
    }

    private fun pullRemote() {
        // A single blocking request. Only the results of this one response are stored.
        val result = remoteService.getFavorites(20).blockingGet()
        var latestFavs = result.results
        latestFavs.forEach {
            // Every pulled row is tagged with its listing owner's key and image and stored as
            // SYNCED.
            val user = checkNotNull(it.listing.owner)
            val favDbo = FavoriteDbo(
                key = it.listing.key.name(),
                title = it.listing.title,
                pictures = it.listing.images.map { imageDto -> imageDto.url },
                status = SyncStatus.SYNCED,
                price = it.listing.price.toListingPrice(),
                ownerImage = user.image.url,
                ownerKey = user.key.name()
            )
            favoritesDao.insert(favDbo)
        }
    }

    private fun removeDeleted() {
        // `blockingFirst` takes one snapshot of the DELETED rows. Rows marked later wait for the
        // next run.
        val deletedFavorites = favoritesDao.byStatus(SyncStatus.DELETED).blockingFirst()
        deletedFavorites.forEach {
            // The remote call comes first. If it throws, the local row is not deleted and keeps
            // status DELETED for a later sync.
            remoteService.removeFavorite(it.key).blockingAwait()
            favoritesDao.delete(it)
            analytics.trackFavoriteDelete(it.key)
        }
    }

    private fun uploadNew() {
        val newFavorites = favoritesDao.byStatus(SyncStatus.NEW).blockingFirst()
        newFavorites.forEach {
            // If the upload throws, this row and the rest stay NEW and are retried by the next NEW
            // or FULL run.
            remoteService.addFavorite(it.key).blockingAwait()
            favoritesDao.update(it.copy(status = SyncStatus.SYNCED))
            analytics.trackFavoriteInsert(it)
        }
    }

    companion object Factory {
        private const val EXTRA_SYNC_TYPE = "EXTRA_SYNC_TYPE"

        @JvmStatic
        fun enqueue(syncType: SyncType): Operation {
            val inputData = workDataOf(
                EXTRA_SYNC_TYPE to syncType.name
            )

            val favSyncWorker = OneTimeWorkRequestBuilder<SyncFavoritesWorker>()
                .setInputData(inputData)
                .addTag("SyncFavoritesWorker")
                .addTag("Full-sync")
                .build()

            // REPLACE keeps one job under this name. For example, enqueueing NEW while a FULL job
            // is pending cancels the FULL one.
            return LanviriaApp.component.workManager.enqueueUniqueWork(
                "SyncFavoritesWorker",
                ExistingWorkPolicy.REPLACE,
                favSyncWorker
            )
        }
    }

    interface SyncWorkerComponent : MapWorkerFactory.WorkerCreator

    enum class SyncType {
        NEW,
        DELETED,
        REMOTE,
        FULL
    }
}
