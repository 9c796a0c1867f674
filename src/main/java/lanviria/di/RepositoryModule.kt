package lanviria.di

import bus.EventBus
import app.cart.data.CartRepository
import app.cart.LocalCartDataSource
import app.config.remote.RemoteConfiguration
import dagger.Module
import dagger.Provides
import delivery.data.DeliveryRepository
import delivery.data.LocalDeliveryDataSource
import delivery.PhoneDataSource
import delivery.data.RemoteDeliveryDataSource
import delivery.SavedDeliveryInfoRepository
import deliverylocal.LocalPositionDataSource
import deliverylocal.PreferencesPhoneDataSource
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
import position.DevicePositionDataSource
import app.location.PositionRepository
import position.RemotePositionDataSource
import position.SafeCachedPositionDataSource
import preferences.PopsyPreferences
import reporting.Analytics
import reporting.ErrorReporter
import scheduling.SyncRemoteListingsManager
import search.suggestions.data.RemoteSearchDataSource
import search.SearchRepository
import session.SessionRepository
import app.profile.UserRepository

@Module
object RepositoryModule {

    @Singleton
    @Provides
    fun provideSearchRepository(
        remoteSearchDataSource: RemoteSearchDataSource
    ): SearchRepository =
        SearchRepository(remoteSearchDataSource)

    @Singleton
    @Provides
    fun provideListingRepository(
        remote: RemoteListingDataSource,
        local: LocalListingDataSource,
        syncScheduler: SyncRemoteListingsManager,
        io: CoroutineDispatcher
    ): ListingRepository =
        ListingRepository(remote, local, syncScheduler, io)

    /**
     * The cart gets the same SearchRepository singleton that provideSearchRepository hands to
     * every other consumer.
     */
    @Singleton
    @Provides
    fun provideCartRepository(
        cartLocalCartDataSource: LocalCartDataSource,
        searchRepository: SearchRepository
    ): CartRepository =
        CartRepository(cartLocalCartDataSource, searchRepository)

    /**
     * Arguments go to the constructor by position, in an order that differs from this parameter
     * list: preferences come before bus. Keep that order when editing.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        userDataSource: RemoteUserDataSource,
        phoneDataSource: PhoneDataSource,
        bus: EventBus,
        lanviriaPreferences: PopsyPreferences,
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
        errorReporter: ErrorReporter,
        deviceDataSource: DevicePositionDataSource,
        safeCachedDataSource: SafeCachedPositionDataSource,
        remotePositionDataSource: RemotePositionDataSource,
        locale: Locale,
        analytics: Analytics,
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
     * Built only from local sources; no remote data source is involved.
     */
    @Provides
    @Singleton
    fun provideSavedDeliveryInfoRepository(
        preferencesPhoneDataSource: PreferencesPhoneDataSource,
        localPositionDataSource: LocalPositionDataSource,
        localPaymentDataSource: LocalPaymentDataSource
    ): SavedDeliveryInfoRepository =
        SavedDeliveryInfoRepository(preferencesPhoneDataSource, localPositionDataSource, localPaymentDataSource)

    /**
     * The session repository is passed wrapped in a Provider, not as a plain SessionRepository instance.
     */
    @Singleton
    @Provides
    fun provideDeliveryRepository(
        remote: RemoteDeliveryDataSource,
        local: LocalDeliveryDataSource,
        config: RemoteConfiguration,
        session: Provider<SessionRepository>
    ): DeliveryRepository =
        DeliveryRepository(
            remote,
            local,
            config,
            session
        )
}
