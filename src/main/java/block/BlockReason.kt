package block

/**
 * Why the app shows AppBlockedActivity instead of its screens.
 */
enum class BlockReason {
    APP_OUTDATED,
    USER_BANNED,
}
