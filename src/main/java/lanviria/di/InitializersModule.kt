package lanviria.di

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoSet
import dagger.multibindings.Multibinds
import app.initializers.AnrCheckerInitializer
import app.initializers.AppInitializer
import app.initializers.AppInitializer2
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
 * Set<AppInitializer2>, which consumers inject as a whole.
 */
@Module
abstract class InitializersModule {

    @Binds
    @IntoSet
    abstract fun bindAnrCheckerInitializer(anrCheckerInitializer: AnrCheckerInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindBackroundWorkerInitializer(backgroundInitializer: BackgroundWorkInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindDebugToolsInitializer(debugToolsInitializer: DebugToolsInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindDeepLinkAnalyticReceiverInitializer(deepLinkAnalyticReceiverInitializer: DeepLinkAnalyticReceiverInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindDeliveryRestrictionsInitializer(deliveryRestrictionsInitializer: DeliveryRestrictionsInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindFacebookEventMatchingInitializer(facebookEventMatchingInitializer: UserAnalyticsInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindFavoritesInitializer(favoriteInitializer: FavoritesInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindGooglePlayServicesInitializer(googlePlayServicesInitializer: GooglePlayServicesInitializer): AppInitializer2

    /**
     * This is the only contribution to Set<AppInitializer>. Every other initializer goes into
     * Set<AppInitializer2>.
     */
    @Binds
    @IntoSet
    abstract fun bindLogginInitializer(logginInitializer: TimberInitializer): AppInitializer

    @Binds
    @IntoSet
    abstract fun bindNotificationChannelsInitializer(notificationChannelsInitializer: NotificationChannelsInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindPlacesInitializer(placesInitializer: PlacesInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindLanviriaUpdaterInitializer(lanviriaUpdaterInitializer: LanviriaInternalUpdatesInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindPremiumUsersInitializer(premiumUsersFetcherInitializer: PremiumUsersFetcherInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindRetrofitInitializer(retrofitInitalizer: DependenciesWarmUpInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindRxInitializer(rxInitializer: RxInitializer): AppInitializer2

    @Binds
    @IntoSet
    abstract fun bindUserActionsCacheInitializer(userActionsInitializer: UserActionsInitializer): AppInitializer2

    @Multibinds
    abstract fun syncInitializers(): Set<AppInitializer>

    @Multibinds
    abstract fun asyncInitializers(): Set<AppInitializer2>
}
