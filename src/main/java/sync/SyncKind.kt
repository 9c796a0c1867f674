package sync

/**
 * What a sync request brings up to date; its name tags the work.
 */
enum class SyncKind {
    REMOTE
}
