// Stand-in for Fotoapparat (not served): a taken picture and its pending conversions.
package io.fotoapparat.result

import android.graphics.Bitmap
import java.io.File

class BitmapPhoto(val bitmap: Bitmap, val rotationDegrees: Int)

/**
 * Runs the work on the calling thread, not in the background.
 */
class PendingResult<T>(private val produce: () -> T) {
    fun await(): T = produce()

    fun whenAvailable(callback: (T?) -> Unit) = callback(produce())
}

class PhotoResult(private val bitmap: Bitmap, private val jpegQuality: Int) {

    fun toBitmap(): PendingResult<BitmapPhoto> = PendingResult { BitmapPhoto(bitmap, 0) }

    fun saveToFile(file: File): PendingResult<Unit> = PendingResult {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, jpegQuality, it) }
        Unit
    }
}
