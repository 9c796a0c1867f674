package settingsdata

/**
 * The "features" object of the settings JSON.
 */
data class FeatureFlags(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
)
