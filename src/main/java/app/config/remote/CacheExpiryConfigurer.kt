/*
 * Sets the remote config minimum fetch interval on a settings builder: 30 seconds for advanced
 * users, otherwise 3,600 seconds.
 */
package app.config.remote

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class CacheExpiryConfigurer(
    private val config: RemoteConfiguration
) : (FirebaseRemoteConfigSettings.Builder) -> Unit {

    override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
        val expiryTimeSeconds = if (config.isAdvancedUser()) 30L else /* one hour */ 3_600L
        builder.setMinimumFetchIntervalInSeconds(expiryTimeSeconds)
    }
}
