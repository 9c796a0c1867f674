package app.selling.image

import android.content.Context
import android.graphics.Bitmap
import app.view.util.FileUtils
import java.io.File
import java.io.FileOutputStream
import lanviria.app.LanviriaApp

class ImageProcessor(val context: Context) {
    fun saveBitmapToTempFile(bitmap: Bitmap): File {
        // A null suffix makes createTempFile use ".tmp"; the file goes into the app cache
        // directory.
        val file = File.createTempFile(
            FileUtils.createImageFileName(), /* prefix */
            null, /* suffix */
            LanviriaApp.context.cacheDir /* directory */
        )
        FileOutputStream(file).use {
            // JPEG quality 100 is the maximum, trading file size for fidelity.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
        }
        return file
    }
}
