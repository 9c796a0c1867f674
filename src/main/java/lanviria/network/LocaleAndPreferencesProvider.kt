package lanviria.network

import android.content.SharedPreferences
import java.util.Locale
import lanviria.di.AppModule
import lanviria.preferences.PreferencesModule

/**
 * The locale and the default shared preferences, in the static forms that the component calls.
 * The locale is read again on each call, like AppModule's unscoped provider.
 */
object LocaleAndPreferencesProvider {

    @JvmStatic
    fun provide(appModule: AppModule): Locale = appModule.provideLocale()

    @JvmStatic
    fun provideLocale(appModule: AppModule): Locale = appModule.provideLocale()

    @JvmStatic
    fun currentLocale(appModule: AppModule): Locale = appModule.provideLocale()

    @JvmStatic
    fun locale(appModule: AppModule): Locale = appModule.provideLocale()

    @JvmStatic
    fun defaultPreferences(): SharedPreferences = PreferencesModule.provideSharedPreferences()

    @JvmStatic
    fun preferences(): SharedPreferences = PreferencesModule.provideSharedPreferences()

    @JvmStatic
    fun sharedPreferences(): SharedPreferences = PreferencesModule.provideSharedPreferences()

    @JvmStatic
    fun provideSharedPreferences(): SharedPreferences = PreferencesModule.provideSharedPreferences()

    @JvmStatic
    fun defaultSharedPreferences(): SharedPreferences = PreferencesModule.provideSharedPreferences()
}
