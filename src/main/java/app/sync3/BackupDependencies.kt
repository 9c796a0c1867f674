package app.sync3

import app.auth.Session
import app.sync2.SyncScheduler
import ce.b_2
import fi.a_2
import lanviria.database.LanviriaRoomDatabase

/**
 * Holds what DatabaseBackupUpload uses; the session is read through get() on each run.
 */
class BackupDependencies(
    val roomDatabase: LanviriaRoomDatabase,
    val storage: b_2,
    val currentSession: a_2<Session>,
    val syncScheduler: SyncScheduler,
)
