/*
 * Background job that pulls remote listings into the repository for a logged-in user, retrying on
 * network errors and failing on others. The companion holds the shared one-time request used to
 * enqueue it.
 */
package lanviria.listing.sync

import app.session.isUserLogged
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import app.auth.Session
import lanviria.extensions.isNetworkException
import javax.inject.Provider
import logging.Logger2
import lanviria.listing.data.ListingRepository
import requests.create
import sync.SyncKind
import app.worker.MapWorkerFactory

class SyncRemoteListingsWorker(
        private val listingRepository: ListingRepository,
        private val session: Provider<Session>,
        context: Context,
        params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // With no logged-in user there is nothing to sync, so the job ends as success rather than
        // retrying.
        if(!isUserLogged(session.get())) {
            return Result.success()
        }

        return try {
            listingRepository.syncRemote()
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

    interface SyncRemoteWorkerFactory : MapWorkerFactory.WorkerCreator

    companion object {
        /**
         * A single request is built when the companion initialises and then shared. Its tags let
         * the listing sync be queried or cancelled by tag.
         */
        val request: OneTimeWorkRequest = create(SyncRemoteListingsWorker::class.java, SyncKind.REMOTE).apply {
            // Tags are added on the builder before build(), so the shared request carries both.
            arrayOf("Listings-Sync", "Full-sync").forEach { addTag(it) }
        }.build()
    }
}
