/*
 * Background job that asks the listing repository to sync the deletion of one listing, named by
 * the "extra_listing_key" input. It does nothing without a logged-in session. It retries on
 * network errors and fails on anything else after logging it.
 */
package lanviria.listing.sync

import app.session.isUserLogged
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.Session
import lanviria.extensions.isNetworkException
import javax.inject.Provider
import logging.Logger2
import lanviria.listing.data.ListingRepository
import app.worker.MapWorkerFactory

class SyncDeletedListingWorker(
        private val listingRepository: ListingRepository,
        private val currentSession: Provider<Session>,
        private val params: WorkerParameters,
        context: Context
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val session = currentSession.get()
        if (!isUserLogged(session)) {
            return Result.success()
        }

        val listingKey = params.inputData.getString("extra_listing_key")
        // A missing key reports success, so the job is not retried with the same empty input.
        if (listingKey == null) {
            Logger2.warning("No listing key sent to SyncDeletedListingWorker")
            return Result.success()
        }

        return try {
            listingRepository.syncDeleted(listingKey)
            Result.success()
        } catch (e: Throwable) {
            when {
                // Network errors return retry so WorkManager runs the job again later, while other
                // errors end the job as failed.
                e.isNetworkException() -> Result.retry()
                else -> {
                    Logger2.logE(e)
                    Result.failure()
                }
            }
        }
    }

    interface SyncDeletedWorkerFactory : MapWorkerFactory.WorkerCreator
}
