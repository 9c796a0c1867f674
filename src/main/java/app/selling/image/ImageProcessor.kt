/*
 * Turns a remote image into a rotated JPEG in the app cache directory. processImage wraps
 * GlideImageSource in a Single, and GlideImageSource calls back saveBitmapToTempFile with the
 * decoded bitmap.
 */
package app.selling.image

import android.content.Context
import android.graphics.Bitmap
import app.view.util.FileUtils
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import lanviria.backend.model.Image
import lanviria.app.LanviriaApp

class ImageProcessor(val context: Context) {

    /**
     * Loads the picture at url, turned by rotation degrees, into a temporary file.
     */
    fun processImage(url: String, rotation: Int): Single<Image> = Single.create(GlideImageSource(this, url, rotation))

    fun saveBitmapToTempFile(bitmap: Bitmap): File {
        // With a null suffix, File.createTempFile adds ".tmp", so the file name does not end in
        // ".jpg".
        val file = File.createTempFile(
            FileUtils.createImageFileName(), /* prefix */
            null, /* suffix */
            LanviriaApp.context.cacheDir /* directory */
        )
        FileOutputStream(file).use {
            // Saves as JPEG at quality 100, and `use` closes the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            it.flush()
        }
        return file
    }
}
