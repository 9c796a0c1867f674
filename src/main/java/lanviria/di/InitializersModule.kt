/*
 * Registers startup initializers with Dagger through set bindings, so adding or removing an
 * initializer only means adding or removing a binding here. This module puts fifteen classes into
 * the asynchronous set and one into the synchronous set.
 */
package lanviria.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import app.initializers.AnrCheckerInitializer
import app.initializers.AppInitializer
import app.initializers.AsyncAppInitializer
import app.initializers.BackgroundWorkInitializer
import app.initializers.DebugToolsInitializer
import app.initializers.DeepLinkAnalyticReceiverInitializer
import app.initializers.DeliveryRestrictionsInitializer
import app.initializers.DependenciesWarmUpInitializer
import app.initializers.FavoritesInitializer
import app.initializers.GooglePlayServicesInitializer
import app.initializers.NotificationChannelsInitializer
import app.initializers.PlacesInitializer
import app.initializers.LanviriaInternalUpdatesInitializer
import app.initializers.UserAnalyticsInitializer
import app.initializers.PremiumUsersFetcherInitializer
import app.initializers.RxInitializer
import app.initializers.TimberInitializer
import app.initializers.UserActionsInitializer

/**
 * Gathers the startup initializers into two multibound sets, Set<AppInitializer> and
 * Set<AsyncAppInitializer>, which consumers inject as a whole.
 */
@Module
abstract class InitializersModule {

    @Binds
    @IntoSet
    abstract fun bindAnrCheckerInitializer(anrCheckerInitializer: AnrCheckerInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindBackroundWorkerInitializer(backgroundInitializer: BackgroundWorkInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindDebugToolsInitializer(debugToolsInitializer: DebugToolsInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindDeepLinkAnalyticReceiverInitializer(deepLinkAnalyticReceiverInitializer: DeepLinkAnalyticReceiverInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindDeliveryRestrictionsInitializer(deliveryRestrictionsInitializer: DeliveryRestrictionsInitializer): AsyncAppInitializer

    /**
     * The method name has no effect on the binding. The parameter type decides which class joins
     * the set, here UserAnalyticsInitializer.
     */
    @Binds
    @IntoSet
    abstract fun bindFacebookEventMatchingInitializer(facebookEventMatchingInitializer: UserAnalyticsInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindFavoritesInitializer(favoriteInitializer: FavoritesInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindGooglePlayServicesInitializer(googlePlayServicesInitializer: GooglePlayServicesInitializer): AsyncAppInitializer

    /**
     * This is the only contribution to Set<AppInitializer>. Every other initializer goes into
     * Set<AsyncAppInitializer>.
     */
    @Binds
    @IntoSet
    abstract fun bindLogginInitializer(logginInitializer: TimberInitializer): AppInitializer

    /**
     * A Set promises no iteration order, so no initializer bound here can rely on another one
     * having run first.
     */
    @Binds
    @IntoSet
    abstract fun bindNotificationChannelsInitializer(notificationChannelsInitializer: NotificationChannelsInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindPlacesInitializer(placesInitializer: PlacesInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindLanviriaUpdaterInitializer(lanviriaUpdaterInitializer: LanviriaInternalUpdatesInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindPremiumUsersInitializer(premiumUsersFetcherInitializer: PremiumUsersFetcherInitializer): AsyncAppInitializer

    /**
     * By the same rule, this entry adds DependenciesWarmUpInitializer.
     */
    @Binds
    @IntoSet
    abstract fun bindRetrofitInitializer(retrofitInitalizer: DependenciesWarmUpInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindRxInitializer(rxInitializer: RxInitializer): AsyncAppInitializer

    @Binds
    @IntoSet
    abstract fun bindUserActionsCacheInitializer(userActionsInitializer: UserActionsInitializer): AsyncAppInitializer

    @Multibinds
    abstract fun syncInitializers(): Set<AppInitializer>

    @Multibinds
    abstract fun asyncInitializers(): Set<AsyncAppInitializer>
}
