package app.sync3

import android.net.Uri
import android.text.TextUtils
import ce.g_2
import ce.s_2
import com.google.android.gms.common.internal.Preconditions
import f8.m_2
import io.reactivex.functions.Action
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import rc.f_2

class DatabaseBackupUpload(val dependencies: BackupDependencies) : Action {

    override fun run() {
        val db = dependencies.roomDatabase
        val database = db.d.N()
        val path = (database as r1.a_2).a()
        val file = File(path)
        val user = dependencies.currentSession.get().currentUser()
        // Throws when there is no current user or key name; the Date() text keeps repeated dumps
        // apart.
        val filename = checkNotNull(user?.key?.name()) + "-" + Date() + ".sql"
        val uri = "debug/android/$filename"
        val logger = gx.a_2.c
        logger.f("Uploading current DB")
        // Resolve the bucket root, then the child reference for the dump, and upload the file
        val storage = dependencies.storage
        // Fails before any URI is built when no bucket name is set.
        if (TextUtils.isEmpty(storage.d)) {
            throw IllegalStateException("FirebaseApp was not initialized with a bucket name.")
        }
        val bucketUri = Uri.Builder().scheme("gs").authority(storage.d).path("/").build()
        Preconditions.checkNotNull(bucketUri, "uri must not be null")
        val bucket = storage.d
        Preconditions.checkArgument(
            TextUtils.isEmpty(bucket) || bucketUri.authority!!.equals(bucket, ignoreCase = true),
            "The supplied bucketname does not match the storage bucket of the current instance."
        )
        val root = g_2(bucketUri, storage)
        Preconditions.checkArgument(!TextUtils.isEmpty(uri), "childName cannot be null or empty")
        val childName = f_2.r(uri)
        val childUri = root.a.buildUpon().appendEncodedPath(f_2.s(childName)).build()
        val child = g_2(childUri, root.b)
        val fileUri = Uri.fromFile(file)
        val uploadTask = s_2(child, null, fileUri, null)
        if (uploadTask.D(2, false)) {
            uploadTask.G()
        }
        // Exceptions here end run() before the local database is cleared.
        m_2.b(uploadTask, 15L, TimeUnit.SECONDS)
        logger.f("Clearing current DB")
        // Cleared only after the upload step returns, and the full sync that follows refills it.
        db.d()
        logger.f("Scheduling full sync")
        dependencies.syncScheduler.startSync()
    }
}
