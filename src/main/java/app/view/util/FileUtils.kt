/*
 * File helpers: a recursive delete that walks a directory depth-first, deleting children before
 * their parent, and a generator of timestamped image file names.
 */
package app.view.util

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object FileUtils {

    /**
     * The fixed US locale keeps the digits ASCII whatever the device locale is; the pattern yields
     * fourteen digits, from year down to second.
     */
    val timestampFormat: SimpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.US)

    @JvmStatic
    @Throws(IOException::class)
    fun deleteRecursively(
        fileOrDirectory: File,
        ignoreErrors: Boolean){
        // A missing path is a no-op, not an error.
        if (!fileOrDirectory.exists()) return

        if (fileOrDirectory.isDirectory) {
            val files = fileOrDirectory.listFiles()
            // listFiles returns null when the directory cannot be read; with ignoreErrors set, the
            // directory is left in place and no delete is tried.
            if (files == null) {
                if (!ignoreErrors) throw IOException("can't list $fileOrDirectory")
                return
            }
            for (child in files) deleteRecursively(child, ignoreErrors)
        }
        // Children are removed first because File.delete fails on a non-empty directory.
        if (!fileOrDirectory.delete() && !ignoreErrors) {
            throw IOException("failed to delete $fileOrDirectory")
        }
    }

    fun createImageFileName(): String{
        val timestamp = timestampFormat.format(Date())
        // The prefix already ends in an underscore and the pattern adds another, so names have the
        // form image__ followed by the timestamp.
        return "%s_%s".format("image_", timestamp)
    }
}
