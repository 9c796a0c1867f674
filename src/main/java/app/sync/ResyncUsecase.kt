/*
 * Empties every Room table and then asks the scheduler to start a sync, both on the given
 * dispatcher.
 */
package app.sync

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.sync2.SyncScheduler
import lanviria.database.LanviriaRoomDatabase

class ResyncUsecase constructor(
    private val roomDatabase: LanviriaRoomDatabase,
    private val syncScheduler: SyncScheduler,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke() {
        // Wipe the local data, then sync everything again.
        withContext(dispatcher) {
            roomDatabase.clearAllTables()
            // If clearing the tables throws, this line never runs and no sync starts.
            syncScheduler.startSync()
        }
    }
}
