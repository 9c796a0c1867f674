/*
 * Deletes an image given as a file URI, a content URI or a plain path, and returns the Boolean
 * from File.delete or the row count from ContentResolver.delete.
 */
package app.selling.image

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.util.concurrent.Callable
import lanviria.app.LanviriaApp

class FileDeleter(private val path: String?): Callable<Any> {
    override fun call(): Any = when {
        path.isNullOrBlank() -> {
            throw IllegalStateException("Invalid file path")
        }

        path.startsWith("file://", ignoreCase = true) -> {
            File(path.substring(7)).delete()
        }

        path.startsWith("content://", ignoreCase = true) -> {
            val contentResolver: ContentResolver = LanviriaApp.context.contentResolver
            contentResolver.delete(Uri.parse(path), null, null)
        }

        else -> File(path).delete()
    }
}
