/*
 * Enqueues WorkManager jobs for the category, listing, favorite, conversation, device and
 * user-info workers, plus a periodic cart-cleaning job. Most jobs go under a unique name, and its
 * policy decides what a repeat call does: REPLACE drops a pending job for the new one, APPEND
 * queues behind it, and KEEP leaves an existing schedule alone. Per-listing names include the
 * listing key or id, so work for one listing runs in call order while different listings run
 * independently.
 */
package app.sync2

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.workDataOf
import app.delivery.switchmaps.DeliveryConfig
import androidx.work.WorkManager
import lanviria.app.LanviriaApp
import lanviria.background.SyncCategoriesWorker
import lanviria.background.SyncConversationsWorker
import lanviria.background.SyncDeviceWorker
import lanviria.background.SyncFavoritesWorker
import lanviria.delivery.cart.background.CartCleaningWorker
import lanviria.listing.sync.SyncDeletedListingWorker
import lanviria.listing.sync.SyncDeletedListingsWorker
import lanviria.listing.sync.SyncNewListingWorker
import lanviria.listing.sync.SyncRemoteListingsWorker
import lanviria.listing.sync.SyncUpdatedListingWorker
import lanviria.profile.background.ChangeUserBasicInfoWorker
import app.auth.Session
import javax.inject.Provider

/**
 * Schedules the background sync work of the app.
 */
class SyncScheduler(private val workManager: WorkManager,
                    private val currentSession: Provider<Session>) {

    /**
     * Cancelling first moves every job into a finished state, so the prune that follows can also
     * remove the just-cancelled records.
     */
    fun clearWork() {
        workManager.cancelAllWork()
        workManager.pruneWork()
    }

    fun scheduleUserInfoUpdate(name: String? = null, description: String? = null, phone: String? = null) {
        // Only non-null arguments become input keys. A call with just phone = "x" sends one entry,
        // and the worker sees no name or description key.
        val data = workDataOf(*listOfNotNull(
                name?.let { Pair("extra_user_name", it) },
                description?.let { Pair("extra_user_description", it) },
                phone?.let { Pair("extra_user_phone", it) }
        ).toTypedArray())
        val request = WorkRequests.oneTimeBuilder(ChangeUserBasicInfoWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                .setInputData(data)
                .addTag("ChangeUserBasicInfoWorker")
                .build()
        // REPLACE cancels a still-pending earlier update, so only the latest call's fields are
        // sent. Fields given only in the cancelled call are lost.
        WorkManager.getInstance(LanviriaApp.context).enqueueUniqueWork("ChangeUserBasicInfoWorker", ExistingWorkPolicy.REPLACE, request)
    }

    fun syncConversations(type: SyncConversationsWorker.SyncType = SyncConversationsWorker.SyncType.FULL) {
        SyncConversationsWorker.enqueue(type)
    }

    fun startSync() {
        enqueueCategoriesSync()
        // The categories sync runs for every caller. The session is read fresh from the provider,
        // and the remaining jobs are enqueued only for a logged-in user.
        if (currentSession.get().isUserLogged()) {
            enqueueRemoteListingsSync()
            enqueueFavoritesSync()
            syncConversations()
            enqueueDeviceSync()
            // PeriodicWorkRequest takes the repeat interval and its TimeUnit, here the first and
            // second of DeliveryConfig.eightHours.
            val cartWorker = PeriodicWorkRequest.Builder(
                            CartCleaningWorker::class.java,
                            DeliveryConfig.eightHours.first,
                            DeliveryConfig.eightHours.second
                    )
                    .addTag("clean_cart")
                    .build()
            // KEEP leaves an existing cart-cleaning schedule untouched, so repeated startSync
            // calls don't restart its period.
            LanviriaApp.component.workManager.enqueueUniquePeriodicWork("clean_cart", ExistingPeriodicWorkPolicy.KEEP, cartWorker)
        }
    }

    fun enqueueCategoriesSync() {
        val request = WorkRequests.oneTimeBuilder(SyncCategoriesWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                .addTag("SyncCategoriesWorker")
                .build()
        // REPLACE collapses repeated calls into one pending categories sync, the newest one.
        LanviriaApp.component.workManager.enqueueUniqueWork("SyncCategoriesWorker", ExistingWorkPolicy.REPLACE, request)
    }

    fun enqueueDeviceSync() {
        val request = WorkRequests.oneTimeBuilder(SyncDeviceWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                .addTag("SyncDeviceWorker")
                .build()
        LanviriaApp.component.workManager.enqueueUniqueWork("SyncDeviceWorker", ExistingWorkPolicy.REPLACE, request)
    }

    fun enqueueFavoritesSync() {
        SyncFavoritesWorker.enqueue(SyncFavoritesWorker.SyncType.FULL)
    }

    fun syncListing(listingId: Long, current: Boolean) {
        if (current) {
            // For the current listing, the new-listing job is chained after the remote listings
            // sync, so it runs only once that sync succeeds. The chain has no unique name, so each
            // call enqueues a separate chain.
            workManager.beginWith(listOf(SyncRemoteListingsWorker.request))
                    .then(listOf(
                            WorkRequests.oneTimeBuilder(SyncNewListingWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                                    .setInputData(workDataOf("extra_listing_id" to listingId))
                                    .addTag("Listings-Sync")
                                    .build()))
                    .enqueue()
        } else {
            // For id 42 the name is SyncNewListing-42. APPEND queues repeat calls for that id one
            // after another.
            val name = "SyncNewListing-$listingId"
            WorkManager.getInstance(LanviriaApp.context)
                    .enqueueUniqueWork(
                            name,
                            ExistingWorkPolicy.APPEND,
                            WorkRequests.oneTimeBuilder(SyncNewListingWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                                    .setInputData(workDataOf("extra_listing_id" to listingId))
                                    .addTag("Listings-Sync")
                                    .build())
        }
    }

    fun enqueueRemoteListingsSync() {
        // REPLACE keeps at most one remote listings sync waiting under this name.
        WorkManager.getInstance(LanviriaApp.context)
                .enqueueUniqueWork("SyncRemoteListings", ExistingWorkPolicy.REPLACE, SyncRemoteListingsWorker.request)
    }

    /**
     * Per-key name with APPEND keeps the delete after any update of the same listing still queued.
     */
    fun enqueueDelete(key: String) {
        // The name prefix matches enqueueUpdatedListing, so for key abc both methods append to
        // SyncUpdatedListing-abc. Under APPEND, a failed or cancelled earlier job there fails or
        // cancels this one too.
        workManager.enqueueUniqueWork("SyncUpdatedListing-$key",
                ExistingWorkPolicy.APPEND,
                WorkRequests.oneTimeBuilder(SyncDeletedListingWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                        .setInputData(workDataOf("extra_listing_key" to key))
                        .addTag("Listings-Sync")
                        .addTag(key)
                        .build())
    }

    /**
     * One worker deletes every listing marked for deletion.
     */
    fun enqueueMultipleDelete() {
        // One fixed name with APPEND makes successive bulk deletes run one at a time in call
        // order. The worker gets no input data.
        workManager.enqueueUniqueWork("SyncDeletedListings",
                ExistingWorkPolicy.APPEND,
                WorkRequests.oneTimeBuilder(SyncDeletedListingsWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                        .addTag("Listings-Sync")
                        .build())
    }

    fun enqueueUpdatedListing(key: String) {
        // Besides the per-key tag, the shared SyncUpdatedListing tag lets all listing-update jobs
        // be queried or cancelled together.
        WorkManager.getInstance(LanviriaApp.context)
                .enqueueUniqueWork("SyncUpdatedListing-$key",
                        ExistingWorkPolicy.APPEND,
                        WorkRequests.oneTimeBuilder(SyncUpdatedListingWorker::class.java, WorkConstraints.NETWORK_TYPE_FULL)
                                .setInputData(workDataOf("extra_listing_key" to key))
                                .addTag("Listings-Sync")
                                .addTag(key)
                                .addTag("SyncUpdatedListing")
                                .build())
    }
}
