/*
 * Groups what DatabaseBackupUpload needs; the session comes through a Provider, so it is read when
 * the upload runs.
 */
package app.sync3

import app.auth.Session
import app.sync2.SyncScheduler
import com.google.firebase.storage.FirebaseStorage
import javax.inject.Provider
import lanviria.database.LanviriaRoomDatabase

class BackupDependencies(
    val roomDatabase: LanviriaRoomDatabase,
    val storage: FirebaseStorage,
    val currentSession: Provider<Session>,
    val syncScheduler: SyncScheduler,
)
