/*
 * Turns a listing into a favorite row and updates four places when it is marked or unmarked: the
 * DAO, analytics, the conversation favorites store and a queued background sync. The coroutine
 * helpers call these methods on dispatcher, and MarkFavoriteRunnable calls saveFavorite and
 * removeFavorite directly.
 */
package favorites2

import analytics.AnalyticsTracker
import lanviria.sync.ConversationFavoriteStore
import app.events.EventBusApi
import app.listing.model.ListingInfo
import lanviria.background.SyncFavoritesWorker
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoriteDbo
import lanviria.listing.data.local.FavoritesDao
import lanviria.listing.data.local.ListingPriceDbo
import app.sync2.SyncScheduler
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher

class FavoritesRepository(val favoritesDao: FavoritesDao,
                          val analytics: AnalyticsTracker,
                          val bus: EventBusApi,
                          val favoritesConversationsCache: Provider<ConversationFavoriteStore>,
                          val syncScheduler: SyncScheduler,
                          val dispatcher: CoroutineDispatcher) {

    /**
     * A new row always starts as SyncStatus.NEW. A null listing key throws IllegalStateException
     * here, before anything is written.
     */
    internal fun ListingInfo.toFavoriteDbo(): FavoriteDbo {
        return with(this) {
            FavoriteDbo(
                    checkNotNull(key),
                    title,
                    images.map { it.url },
                    SyncStatus.NEW,
                    ListingPriceDbo(price.amount, price.currency),
                    owner.image.url,
                    owner.key.name()
            )
        }
    }

    internal fun saveFavorite(dbo: FavoriteDbo) {
        favoritesDao.markAsFavorite(dbo)
        analytics.trackFavoriteInsert(dbo)
        favoritesConversationsCache.get().favorites += dbo.key

        // The worker is enqueued only after the DAO, analytics and store calls return, so if any
        // of them throws, no sync is queued.
        syncFavorites(SyncFavoritesWorker.SyncType.NEW)
    }

    internal fun removeFavorite(dbo: FavoriteDbo) {
        favoritesDao.unmarkAsFavorite(dbo)
        analytics.trackFavoriteDelete(dbo.key)
        favoritesConversationsCache.get().favorites -= dbo.key

        // Same order as saveFavorite, but with the DELETED sync type.
        syncFavorites(SyncFavoritesWorker.SyncType.DELETED)
    }

    private fun syncFavorites(syncType: SyncFavoritesWorker.SyncType) {
        SyncFavoritesWorker.enqueue(syncType)
    }
}
