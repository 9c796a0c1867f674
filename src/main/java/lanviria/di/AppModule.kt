/*
 * Supplies platform objects and app-wide data sources to the graph, using the Application passed
 * to the constructor. Scopes differ by provider. @Singleton ones are created once per component.
 * @Reusable ones may be cached but are not guaranteed to be single. Unannotated ones run on every
 * injection, so Locale and TimeZone reflect device settings at the moment of injection.
 */
package lanviria.di

import analytics.CrashReporter
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.storage.FirebaseStorage
import dagger.Module
import dagger.Provides
import dagger.Reusable
import favorites.FavoritesRepository
import favorite.data.InMemoryFavoritesDataSource
import favorite.data.RoomFavoritesDataSource
import location.geocoding.FallbackPositionSource
import location.geocoding.RemotePositionSource
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale
import java.util.TimeZone
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import lanviria.udpates.LanviriaVersionMigration
import lanviria.app.LanviriaApp
import lanviria.location.geocoder.NativeGeocoderSource
import search.suggestions.data.RoomSearchHistoryDataSource
import search.suggestions.data.SearchSuggestionsRepository
import app.auth.Session
import app.initializers.VersionTracker
import app.sync2.SyncScheduler

@Module
class AppModule(private val application: Application) {

    @Provides
    fun provideApplication(): Application {
        return application
    }

    /**
     * Context resolves to the application instance, never to an Activity.
     */
    @Provides
    fun provideContext(): Context {
        return application
    }

    @Reusable
    @Provides
    fun provideFavoritesRepository(
        @IoDispatcher dispatcher: CoroutineDispatcher,
        cachedDataSource: InMemoryFavoritesDataSource,
        roomDataSource: RoomFavoritesDataSource,
        syncScheduler: SyncScheduler,
    ): FavoritesRepository {
        // The repository constructor takes the Room source before the in-memory one, which is the
        // reverse of this method's parameter order.
        return FavoritesRepository(dispatcher, roomDataSource, cachedDataSource, syncScheduler)
    }

    @Provides
    @Singleton
    fun provideFirebaseStorage(): FirebaseStorage {
        return FirebaseStorage.getInstance()
    }

    @Provides
    @Singleton
    fun provideGeocoderManager(
        nativeGeocoderSource: NativeGeocoderSource,
        networkGeocoder: RemotePositionSource,
        errorReporter: CrashReporter,
    ): FallbackPositionSource {
        return FallbackPositionSource(nativeGeocoderSource, networkGeocoder, errorReporter)
    }

    @Provides
    fun provideLocale(): Locale {
        // API 24 and later read the first entry of the configuration's locale list, and older
        // releases read the single locale field. Both read LanviriaApp.context rather than the
        // injected application.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LanviriaApp.context.resources.configuration.locales.get(0)
        } else {
            LanviriaApp.context.resources.configuration.locale
        }
    }

    @Provides
    fun provideNotificationManager(): NotificationManager {
        return application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    @Provides
    fun provideNotificationManagerCompat(): NotificationManagerCompat {
        return NotificationManagerCompat.from(application)
    }

    @Provides
    @Singleton
    fun providePhoneUtil(application: Application): PhoneNumberUtil {
        return PhoneNumberUtil.createInstance(application)
    }

    @Provides
    fun provideLanviriaUpdater(
        updates: Map<Int, @JvmSuppressWildcards LanviriaVersionMigration>,
        sp: SharedPreferences,
        currentSession: Provider<Session>
    ): VersionTracker {

        return VersionTracker(updates, sp, currentSession, 6010700)
    }

    @Reusable
    @Provides
    fun provideSearchRepository(localDatasource: RoomSearchHistoryDataSource): SearchSuggestionsRepository {
        return SearchSuggestionsRepository(localDatasource)
    }

     @Provides
    fun providesTimezone(): TimeZone {
        return TimeZone.getDefault()
    }

}
