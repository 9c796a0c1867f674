/*
 * Keeps listings in step between a remote and a local ListingDataSource. The user's own listings
 * are read and edited locally, while similar listings and another user's listings come from the
 * remote with retries on network errors. Edits are saved locally with a pending SyncStatus
 * (ToUpdate or ToDelete), and status changes and deletes are queued on SyncScheduler. The sync
 * methods then push the pending rows to the remote and store them as Synced or remove them.
 * Network exceptions are rethrown so the caller can retry; other failures are stored on the local
 * row as Errored.
 */
package lanviria.listing.data

import lanviria.extensions.asApiError
import lanviria.extensions.isNetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.withContext
import logging.Logger
import lanviria.database.room.models.SimpleListing
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.remote.ListingStatus
import app.sync2.SyncScheduler
import sync.SyncStatus

class ListingRepository(
    private val remote: ListingDataSource,
    private val local: ListingDataSource,
    private val syncScheduler: SyncScheduler,
    private val io: CoroutineDispatcher,
) {
    suspend fun similarListingsTo(listingKey: String): List<SimpleListing> {
        // rxSingle runs the block again on each resubscription, so retry gives up to
        // MAX_RETRY_ATTEMPTS extra tries, and only while the error is a network exception. A null
        // remote result becomes an empty list.
        return rxSingle { remote.similarListingsTo(listingKey).orEmpty() }
            .retry(MAX_RETRY_ATTEMPTS) { it.isNetworkException() }
            .await()
    }

    suspend fun listingsFrom(userKey: String): List<SimpleListing> {
        return rxSingle { remote.listingsFrom(userKey) }
            .retry(MAX_RETRY_ATTEMPTS) { it.isNetworkException() }
            .await()
    }

    suspend fun myListings(): List<UserListing> {
        return local.myListings()
    }

    suspend fun getListingByStatus(status: ListingStatus): List<UserListing> {
        return local.byStatus(status)
    }

    suspend fun myListing(id: Long): UserListing? {
        return local.myListing(id)
    }

    suspend fun myListing(key: String): UserListing? {
        return local.myListing(key)
    }

    suspend fun saveNewListing(listing: UserListing): UserListing {
        return local.saveListing(listing)
    }

    suspend fun syncRemote() {
        // Only listings changed since the newest local update date are fetched, so each run pulls
        // just the remote changes.
        val lastUpdatedListingDate = local.lastUpdatedListingDate()
        val listings = remote.myListings(lastUpdatedListingDate)
        // Remote listings with status DELETED are removed locally rather than saved, so the two
        // filters split the result into disjoint groups.
        val listingsToUpdateOrCreate = listings.filter { it.status != ListingStatus.DELETED }

        local.saveListings(
            listingsToUpdateOrCreate.map { it.copy(syncStatus = SyncStatus.Synced) }
        )

        val listingsToDelete = listings.filter { it.status == ListingStatus.DELETED }
        local.delete(*listingsToDelete.toTypedArray())
    }

    suspend fun syncUpdate(key: String) {
        val listing = myListing(key)
        if (listing == null) {
            Logger.warn("Listing not found when trying to sync an update of $key")
            return
        }
        try {
            // The remote's returned listing is stored as Synced, so this sync does not pick it up
            // again as pending.
            val result = remote.update(listing)
                .copy(syncStatus = SyncStatus.Synced)
            local.update(result)
        } catch (e: Exception) {
            when {
                // Network errors are rethrown so the scheduled sync can be retried; any other
                // error marks the local row Errored.
                e.isNetworkException() -> throw e
                else -> updateListingAsErroredOrThrow(e, listing)
            }
        }
    }

    suspend fun syncNewListing(localId: Long) {
        val listing = local.myListing(localId)
        if (listing == null) {
            Logger.warn("Trying to sync a new listing ($localId) that has not found locally")
            return
        }
        try {
            val result = remote.saveListing(listing)
                .copy(syncStatus = SyncStatus.Synced)
            // The local row is deleted and the remote result saved as a new row, rather than
            // updated in place.
            local.delete(listing)
            local.saveListing(result)
        } catch (e: Throwable) {
            when {
                e.isNetworkException() -> throw e
                else -> updateListingAsErroredOrThrow(e, listing)
            }
        }
    }

    suspend fun syncDeletedListings() {
        // A non-network failure marks only that listing Errored and the loop goes on. A network
        // exception stops the loop and leaves the remaining listings for a later run.
        for (l in local.deletedListings()) {
            try {
                remote.delete(l)
                // The local row is removed only after the remote delete succeeds, so a failed
                // attempt keeps it pending.
                local.delete(l)
            } catch (e: Throwable) {
                updateListingAsErroredOrThrow(e, l)
            }
        }
    }

    suspend fun syncDeleted(key: String) {
        val deleted = local.deletedListings()
            .firstOrNull { it.key == key }
        if (deleted == null) {
            Logger.warn("Trying to delete a listing not found [$key]")
            return
        }
        try {
            remote.delete(deleted)
            local.delete(deleted)
        } catch (e: Exception) {
            updateListingAsErroredOrThrow(e, deleted)
        }
    }

    suspend fun update(listing: UserListing) {
        // This marks the row ToUpdate but does not enqueue a sync itself.
        val updatedListing = listing.copy(syncStatus = SyncStatus.ToUpdate)
        local.update(updatedListing)
    }

    suspend fun changeStatus(
        key: String,
        newStatus: ListingStatus,
    ) {
        withContext(io) {
            val myListing = myListing(key)
            when (myListing) {
                null -> Logger.error(
                    IllegalArgumentException(
                        "Changing status to $newStatus of a listing ($key) that is null",
                    ),
                )
                else -> {
                    // Change the local listing copy only if the listing is found
                    val updatedListing = myListing.copy(
                        status = newStatus,
                        syncStatus = SyncStatus.ToUpdate,
                    )
                    local.update(updatedListing)
                    // The row is written before the key is enqueued, so the sync run reads the new
                    // status.
                    syncScheduler.enqueueUpdatedListing(key)
                }
            }
        }
    }

    suspend fun delete(key: String) {
        val listing = myListing(key)
        if (listing != null) {
            local.update(listing.copy(syncStatus = SyncStatus.ToDelete))
        } else {
            Logger.tree.error("Listing [$key] not found when deleting.")
        }
        // The delete is enqueued even when no local listing was found.
        syncScheduler.enqueueDelete(key)
    }

    suspend fun deleteMultiple(listingKeys: List<String>) {
        // Keys with no local listing map to null and are only logged.
        val listings = listingKeys.map { myListing(it) }
        listings.forEach { listing ->
            if (listing != null) {
                local.update(listing.copy(syncStatus = SyncStatus.ToDelete))
            } else {
                Logger.tree.error("Listing [null] not found when deleting multiple")
            }
        }
        // A single batch sync is enqueued for all marked listings.
        syncScheduler.enqueueMultipleDelete()
    }

    suspend fun deleteLocal(toDelete: UserListing) {
        local.delete(toDelete)
    }

    suspend fun deleteMultipleLocal(listingIds: List<Long>) {
        // Ids with no local row or no key are dropped. For ids [1, 2] where 2 is missing, only
        // listing 1's key is passed on and looked up again.
        deleteMultiple(listingIds.mapNotNull { myListing(it) }.mapNotNull { it.key }.toTypedArray().toList())
    }

    companion object {
        /**
         * Three retries means up to four attempts in all.
         */
        const val MAX_RETRY_ATTEMPTS = 3L
        const val MAX_SIMILAR_LISTINGS_LIMIT = 10
    }

    suspend fun updateListingAsErroredOrThrow(
        e: Throwable,
        listing: UserListing,
    ) {
        // Network exceptions are never stored as Errored, so they stay retryable.
        if (e.isNetworkException()) throw e
        // The error text joins the message, the exception class and the API error with semicolons.
        val errorMsg = "${e.message};${e.javaClass};${e.asApiError()}"
        local.update(listing.copy(syncStatus = SyncStatus.Errored(errorMsg)))
    }
}
