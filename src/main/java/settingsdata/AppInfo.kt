package settingsdata

/**
 * The "app" object of the settings JSON.
 */
data class AppInfo(
    val status: String,
    val url: String,
    val reportsUrl: String,
    val ndkReportsUrl: String,
    val updateRequired: Boolean,
)
