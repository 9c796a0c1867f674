/*
 * Provides the shared FirebaseRemoteConfig to Dagger, first loading defaults from an XML resource,
 * then setting a 60-second minimum fetch interval.
 */
package lanviria.config.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.mypopsy.android.R
import dagger.Provides

object ConfigModule {

    private const val FETCH_INTERVAL_SECONDS = 5L

    private const val FETCH_TIMEOUT_SECONDS = 60L

    @JvmStatic
    @Provides
    fun provideRemoteConfig(): FirebaseRemoteConfig {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        val configSettings = FirebaseRemoteConfigSettings.Builder().run {
            setMinimumFetchIntervalInSeconds(FETCH_TIMEOUT_SECONDS)
            build()
        }
        // Neither async task is awaited, so callers may receive the instance before the defaults
        // or settings apply.
        remoteConfig.setConfigSettingsAsync(configSettings)
        return remoteConfig
    }

}
