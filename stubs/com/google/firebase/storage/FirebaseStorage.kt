package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

/**
 * Stand-in for Firebase Cloud Storage (firebase-storage is not served, and the cloud bucket can't
 * be had): the bucket is a folder on this device, under the temporary directory, and an upload
 * copies the file into it.
 */
class FirebaseStorage private constructor(private val bucket: File) {

    val reference: StorageReference
        get() = StorageReference(bucket)

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage =
            FirebaseStorage(File(System.getProperty("java.io.tmpdir"), "firebase-storage"))
    }
}

class StorageReference internal constructor(private val file: File) {

    fun child(pathString: String): StorageReference = StorageReference(File(file, pathString.trim('/')))

    /**
     * Copies the file now and hands back a finished task holding the stored copy's uri.
     */
    fun putFile(uri: Uri): Task<Uri> {
        file.parentFile?.mkdirs()
        File(requireNotNull(uri.path)).copyTo(file, overwrite = true)
        return Tasks.forResult(Uri.fromFile(file))
    }
}
