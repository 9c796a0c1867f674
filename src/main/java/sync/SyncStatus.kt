package sync

/**
 * Sync state of a listing with the backend. Unsynced, ToUpdate, ToDelete and Errored are the names
 * that the listing repository and the sell flow give to New, Updated, Deleted and Error.
 */
sealed class SyncStatus {
    object Synced : SyncStatus()
    object Syncing : SyncStatus()
    object New : SyncStatus()
    object Updated : SyncStatus()
    object Deleted : SyncStatus()
    data class Error(val reason: String? = null) : SyncStatus()
    object NotSynced : SyncStatus()

    companion object {
        val Unsynced: SyncStatus get() = New
        val ToUpdate: SyncStatus get() = Updated
        val ToDelete: SyncStatus get() = Deleted
        fun Errored(reason: String?): SyncStatus = Error(reason)
    }
}
