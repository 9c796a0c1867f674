/*
 * Background job that syncs one listing update through the repository, using the key in its input
 * data, and only while a user is logged in. Network failures ask WorkManager to retry the job; any
 * other error is logged and fails it.
 */
package lanviria.listing.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.Session
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import lanviria.extensions.isNetworkException
import javax.inject.Provider
import logging.Logger
import lanviria.listing.data.ListingRepository
import app.session.isUserLogged
import app.worker.MapWorkerFactory

class SyncUpdatedListingWorker(
    private val listingRepository: ListingRepository,
    private val currentSession: Provider<Session>,
    private val params: WorkerParameters,
    context: Context
) :
    CoroutineWorker(
        context,
        params
    ) {
    override suspend fun doWork(): Result {
        return try {
            // A logged-out session ends the job as a success, so it is neither retried nor
            // reported as failed.
            if (!currentSession.get().isUserLogged) return Result.success()
            val key = params.inputData.getString("extra_listing_key")
            if (key != null) {
                listingRepository.syncUpdate(key)
            } else {
                // A missing key is only logged, and the job still returns success below.
                Logger.warn("SyncUpdatedListing worker called, without parameters")
            }
            Result.success()
        } catch (e: Throwable) {
            // Only network errors are treated as temporary; every other throwable is permanent.
            if (e.isNetworkException) {
                Result.retry()
            } else {
                Logger.error(e)
                Result.failure()
            }
        }
    }

    @EntryPoint
    @InstallIn(ApplicationComponent::class)
    interface SyncWorkerEntryPoint : MapWorkerFactory.WorkerCreator
}
