/*
 * Runs as an RxJava Action that uploads the Room database file to Firebase Storage under
 * debug/android, waits for it, then empties every table and schedules a full sync.
 */
package app.sync3

import android.net.Uri
import com.google.android.gms.tasks.Tasks
import io.reactivex.functions.Action
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

class DatabaseBackupUpload(val dependencies: BackupDependencies) : Action {

    override fun run() {
        val db = dependencies.roomDatabase
        val database = db.openHelper.writableDatabase
        val path = database.path
        val file = File(path)
        val user = dependencies.currentSession.get().currentUser()
        // Throws IllegalStateException when there is no current user or key name; Date's default
        // text forms the rest of the name.
        val filename = checkNotNull(user?.key?.name()) + "-" + Date() + ".sql"
        val uri = "debug/android/$filename"
        Timber.i("Uploading current DB")
        // Resolve the bucket root, then the child reference for the dump, and upload the file
        val storage = dependencies.storage
        val fileUri = Uri.fromFile(file)
        val uploadTask = storage.reference.child(uri).putFile(fileUri)
        // Blocks for up to 15 seconds; a failed or timed-out upload throws here, so tables are
        // cleared only after a finished upload.
        Tasks.await(uploadTask, 15L, TimeUnit.SECONDS)
        Timber.i("Clearing current DB")
        db.clearAllTables()
        Timber.i("Scheduling full sync")
        dependencies.syncScheduler.startSync()
    }
}
