/*
 * Background job that syncs all deleted listings through the repository when the session has a
 * user, retrying only on network errors.
 */
package lanviria.listing.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.Session
import lanviria.extensions.isNetworkException
import javax.inject.Provider
import logging.Logger2
import lanviria.listing.data.ListingRepository
import app.worker.MapWorkerFactory

class SyncDeletedListingsWorker(
    private val session: Provider<Session>,
    private val listingRepository: ListingRepository,
    params: WorkerParameters,
    context: Context
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        return try {

            // The session is read inside the try, so an exception while reading it is handled like
            // a sync error.
            val currentSession = session.get()
            if(currentSession.user == null) {
                return Result.success()
            }

            listingRepository.syncDeletedListings()
            Result.success()
        } catch (e: Throwable) {
            if(e.isNetworkException()) {
                return Result.retry()
            }

            // Any error other than a network one is logged and ends the job as failed.
            Logger2.logE(e)
            Result.failure()
        }
    }

    interface SyncDeletedListingsWorkerFactory: MapWorkerFactory.WorkerCreator
}
