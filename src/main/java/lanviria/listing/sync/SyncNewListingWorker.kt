/*
 * Background job that syncs one newly created local listing, named by the "extra_listing_id"
 * input, and then posts ListingCreated on the event bus. Without a logged-in session it reports
 * success at once. Network errors retry, and other errors are logged and fail.
 */
package lanviria.listing.sync

import app.session.isUserLogged
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.auth.Session
import lanviria.extensions.isNetworkException
import app.events.EventBusApi
import javax.inject.Provider
import listingevents.ListingCreated
import logging.Logger2
import lanviria.listing.data.ListingRepository
import app.worker.MapWorkerFactory

class SyncNewListingWorker(
        private val listingRepository: ListingRepository,
        private val currentSession: Provider<Session>,
        private val bus: EventBusApi,
        private val params: WorkerParameters,
        context: Context
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val session = currentSession.get()
        if (!isUserLogged(session)) {
            return Result.success()
        }

        val listingId = params.inputData.getLong("extra_listing_id", -1L)
        // -1 is the default when the input is absent, so a missing id throws IllegalStateException
        // here, outside the try below.
        check(listingId != -1L)

        return try {
            listingRepository.syncNewListing(listingId)
            // Posted only after syncNewListing returns, so a failed sync sends no event.
            bus.post(ListingCreated())
            Result.success()
        } catch (e: Throwable) {
            when {
                e.isNetworkException() -> Result.retry()
                else -> {
                    Logger2.logE(e)
                    Result.failure()
                }
            }
        }
    }

    interface SyncNewWorkerFactory : MapWorkerFactory.WorkerCreator
}
