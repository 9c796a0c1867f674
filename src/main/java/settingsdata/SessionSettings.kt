package settingsdata

/**
 * The "session" object of the settings JSON.
 */
data class SessionSettings(
    val maxCustomExceptionEvents: Int,
    val maxCompleteSessionsCount: Int,
    val identifierMask: Int,
)
