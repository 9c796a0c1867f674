package settingsdata

/**
 * Settings parsed from JSON, valid until expiresAtMillis.
 */
data class AppSettings(
    val expiresAtMillis: Long,
    val appInfo: AppInfo,
    val sessionSettings: SessionSettings,
    val featureFlags: FeatureFlags,
    val settingsVersion: Int,
    val cacheDuration: Int,
)
