/*
 * Posts a new listing by turning the submitted item into a NotSynced UserListing owned by the
 * session user, saving it through the repository's suspending call, scheduling its sync and
 * logging analytics events. The save, sync and logging steps are chained on one Single, so they
 * run only when the returned Completable is subscribed, on the IO scheduler. A failed save skips
 * sync and analytics and surfaces as the Completable's error.
 */
package app.listing.post

import analytics.AnalyticsTracker
import app.auth.Session
import lanviria.extensions.toSimpleUser
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.rx2.rxSingle
import lanviria.backend.model.User
import lanviria.listing.data.ListingRepository
import lanviria.listing.data.model.UserListing
import lanviria.listing.data.util.toDomainListing
import app.listing3.SubmitListingItem
import app.sync2.SyncScheduler
import sync.SyncStatus

class PostListingUsecase(
    private val repository: ListingRepository,
    private val analytics: AnalyticsTracker,
    private val syncScheduler: SyncScheduler,
    private val session: javax.inject.Provider<Session>
) {
    fun postListing(listing: SubmitListingItem, forceSync: Boolean): Completable {
        // Runs when postListing is called rather than on subscribe, so with no current user this
        // throws IllegalStateException at once instead of returning a failed Completable.
        val user: User = checkNotNull(session.get().currentUser())
        val userListing: UserListing = listing.toDomainListing(user.toSimpleUser())
            .copy(syncStatus = SyncStatus.NotSynced)
        val saved: Single<UserListing> = rxSingle { repository.saveNewListing(userListing) }
        val synced: Single<UserListing> = saved.doOnSuccess { savedListing ->
            syncScheduler.syncListing(savedListing.createdAt.time, forceSync)
        }
        val tracked: Single<UserListing> = synced.doOnSuccess {
            val properties = mapOf(
                "item_name" to listing.title,
                "item_description" to listing.description,
                "item_price" to listing.price,
                "item_currency" to listing.currency?.displayName,
                "item_category" to listing.categoryId
            )
            for (provider in analytics.providers) {
                provider.logEvent("annonce_insert", properties)
            }
            // The user kept the title suggested by image recognition
            if (listing.title == listing.titleRecognition) {
                val title = listing.title
                // A null title also matches a null titleRecognition, so this check keeps the
                // recognition event from being logged when neither was set.
                if (title != null) {
                    val titleProperties = mapOf("item_name" to title)
                    for (provider in analytics.providers) {
                        provider.logEvent("recognition_title_used", titleProperties)
                    }
                }
            }
        }.subscribeOn(Schedulers.io())
        // CompletableFromSingle drops the saved listing and completes only after the save, the
        // sync scheduling and the logging all succeed.
        return CompletableFromSingle(tracked)
    }
}
