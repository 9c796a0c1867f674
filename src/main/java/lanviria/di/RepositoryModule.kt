/*
 * Supplies the app's repositories and data-source holders to a Dagger graph. Every provider is
 * scoped @Singleton, so within one component each object is built once and the same instance goes
 * to every consumer. Each provider only forwards its parameters to a constructor, and Dagger
 * resolves those parameters by type from other bindings. The SearchDataSourceHolder built here is
 * also a parameter of the cart provider, so the cart and search share one holder.
 */
package lanviria.di

import app.events.EventBusApi
import app.cart.data.CartRepository
import app.cart.LocalCartDataSource
import app.config.remote.RemoteConfiguration
import dagger.Module
import dagger.Provides
import delivery.data.DeliveryRepository
import delivery.data.LocalDeliveryDataSource
import delivery.data.PhoneDataSource
import delivery.data.RemoteDeliveryDataSource
import delivery.data.DeliverySyncSources
import app.dbo.LocalSavedPositionDataSource
import app.dbo.PhonePreferencesDataSource
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Provider
import java.util.Locale
import java.util.TimeZone
import javax.inject.Singleton
import payment.data.LocalPaymentDataSource
import lanviria.listing.data.ListingRepository
import lanviria.listing.data.local.LocalListingDataSource
import lanviria.listing.data.remote.RemoteListingDataSource
import lanviria.profile.data.remote.RemoteUserDataSource
import app.location.CurrentLocationSource
import app.location.PositionRepository
import app.location.RemotePositionRepository
import app.location.StoredPositionSource
import app.preferences.UserSession
import analytics.AnalyticsTracker
import analytics.CrashReporter
import app.sync2.SyncScheduler
import search.suggestions.data.RemoteSearchDataSource
import search.suggestions.data.SearchDataSourceHolder
import app.auth.Session
import app.profile.UserRepository

/**
 * Declared as a Kotlin object, so the component needs no module instance passed to its builder.
 */
@Module
object RepositoryModule {

    /**
     * Wraps the remote search source. Because the holder is a singleton, this instance is the one
     * provideCartRepository receives.
     */
    @Singleton
    @Provides
    fun provideSearchRepository(
        remoteSearchDataSource: RemoteSearchDataSource
    ): SearchDataSourceHolder =
        SearchDataSourceHolder(remoteSearchDataSource)

    /**
     * The dispatcher is requested without a qualifier, so the graph's one unqualified
     * CoroutineDispatcher binding is passed in here. The same binding also reaches the user and
     * position repositories.
     */
    @Singleton
    @Provides
    fun provideListingRepository(
        remote: RemoteListingDataSource,
        local: LocalListingDataSource,
        syncScheduler: SyncScheduler,
        io: CoroutineDispatcher
    ): ListingRepository =
        ListingRepository(remote, local, syncScheduler, io)

    /**
     * Depends on the singleton SearchDataSourceHolder above rather than on the remote search
     * source directly.
     */
    @Singleton
    @Provides
    fun provideCartRepository(
        cartLocalCartDataSource: LocalCartDataSource,
        searchRepository: SearchDataSourceHolder
    ): CartRepository =
        CartRepository(cartLocalCartDataSource, searchRepository)

    /**
     * The constructor receives the session before the event bus, the reverse of this parameter
     * list. The dispatcher stays last.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        userDataSource: RemoteUserDataSource,
        phoneDataSource: PhoneDataSource,
        bus: EventBusApi,
        lanviriaPreferences: UserSession,
        io: CoroutineDispatcher
    ): UserRepository =
        UserRepository(userDataSource, phoneDataSource, lanviriaPreferences, bus, io)

    /**
     * The constructor order is device, cache, remote, reporter, locale, time zone, analytics, then
     * the CoroutineDispatcher value. It does not follow this parameter list.
     */
    @Provides
    @Singleton
    fun providePositionRepository(
        errorReporter: CrashReporter,
        deviceDataSource: CurrentLocationSource,
        safeCachedDataSource: StoredPositionSource,
        remotePositionDataSource: RemotePositionRepository,
        locale: Locale,
        analytics: AnalyticsTracker,
        timeZone: TimeZone,
        ioDispatcher: CoroutineDispatcher
    ): PositionRepository =
        PositionRepository(
            deviceDataSource,
            safeCachedDataSource,
            remotePositionDataSource,
            errorReporter,
            locale,
            timeZone,
            analytics,
            ioDispatcher
        )

    /**
     * Groups three local sources (phone preferences, saved position and payment) into one
     * DeliverySyncSources, passing them in the same order as the parameters.
     */
    @Provides
    @Singleton
    fun provideSavedDeliveryInfoRepository(
        preferencesPhoneDataSource: PhonePreferencesDataSource,
        localPositionDataSource: LocalSavedPositionDataSource,
        localPaymentDataSource: LocalPaymentDataSource
    ): DeliverySyncSources =
        DeliverySyncSources(preferencesPhoneDataSource, localPositionDataSource, localPaymentDataSource)

    /**
     * The session is passed wrapped in a Provider, not as a plain Session instance.
     */
    @Singleton
    @Provides
    fun provideDeliveryRepository(
        remote: RemoteDeliveryDataSource,
        local: LocalDeliveryDataSource,
        config: RemoteConfiguration,
        session: Provider<Session>
    ): DeliveryRepository =
        DeliveryRepository(
            remote,
            local,
            config,
            session
        )
}
