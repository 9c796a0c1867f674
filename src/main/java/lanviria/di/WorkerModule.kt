/*
 * Fills a Dagger map from worker class to WorkerCreator, with one entry per background worker.
 * Each key comes from @WorkerKey, and each value is a nested type declared inside that worker,
 * bound as a WorkerCreator. The methods are abstract @Binds declarations, so each nested type must
 * be injectable and a subtype of WorkerCreator for the graph to compile. Dagger rejects a
 * duplicate key across modules in one component at build time.
 */
package lanviria.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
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
import lanviria.profile.background.ChangeUserBackgroundProfileImageWorker
import lanviria.profile.background.ChangeUserBasicInfoWorker
import lanviria.profile.background.ChangeUserProfileImageWorker
import app.worker.MapWorkerFactory.WorkerCreator

@Module
abstract class WorkerModule {

    @Binds
    @IntoMap
    @WorkerKey(CartCleaningWorker::class)
    abstract fun bindCartCleaningWorker(factory: CartCleaningWorker.CleaningCallback): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(ChangeUserProfileImageWorker::class)
    abstract fun bindChangeUserProfileImageWorker(factory: ChangeUserProfileImageWorker.WorkerMarker): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(ChangeUserBackgroundProfileImageWorker::class)
    abstract fun bindChangeUserBackgroundProfileImageWorker(factory: ChangeUserBackgroundProfileImageWorker.WorkerMarker): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(ChangeUserBasicInfoWorker::class)
    abstract fun bindChangeUserBasicInfoWorker(factory: ChangeUserBasicInfoWorker.WorkerMarker): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(SyncFavoritesWorker::class)
    abstract fun bindSyncFavoritesWorker(factory: SyncFavoritesWorker.SyncWorkerComponent): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(SyncUpdatedListingWorker::class)
    abstract fun bindSyncUpdatedListingWorker(factory: SyncUpdatedListingWorker.SyncWorkerEntryPoint): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(SyncNewListingWorker::class)
    abstract fun bindSyncNewListingWorker(factory: SyncNewListingWorker.SyncNewWorkerFactory): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(SyncDeletedListingWorker::class)
    abstract fun bindSyncDeletedListingWorker(factory: SyncDeletedListingWorker.SyncDeletedWorkerFactory): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(SyncRemoteListingsWorker::class)
    abstract fun bindSyncRemoteListingsWorker(factory: SyncRemoteListingsWorker.SyncRemoteWorkerFactory): WorkerCreator

    /**
     * This is a different class and key from SyncDeletedListingWorker bound above. The two names
     * differ only by the plural, and each gets its own creator.
     */
    @Binds
    @IntoMap
    @WorkerKey(SyncDeletedListingsWorker::class)
    abstract fun bindSyncDeletedListingsWorker(factory: SyncDeletedListingsWorker.SyncDeletedListingsWorkerFactory): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(SyncCategoriesWorker::class)
    abstract fun bindSyncCategoriesWorker(factory: SyncCategoriesWorker.CategoriesWorkerMarker): WorkerCreator

    @Binds
    @IntoMap
    @WorkerKey(SyncDeviceWorker::class)
    abstract fun bindSyncDeviceWorker(factory: SyncDeviceWorker.DeviceWorkerMarker): WorkerCreator

    /**
     * A worker class added without a binding in this module gets no entry in this map.
     */
    @Binds
    @IntoMap
    @WorkerKey(SyncConversationsWorker::class)
    abstract fun bindSyncConversationsWorker(factory: SyncConversationsWorker.ConversationsWorkerMarker): WorkerCreator
}
