// Stand-in for Fotoapparat (io.fotoapparat:fotoapparat, not served): the members the app calls.
// There is no camera device here: the preview stays empty, and a picture is a still image that
// the stand-in draws at the configured picture resolution and JPEG quality.
package io.fotoapparat

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.camera.Resolution
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.exception.camera.CameraException
import io.fotoapparat.parameter.Flash
import io.fotoapparat.result.PhotoResult
import io.fotoapparat.view.CameraView
import io.fotoapparat.view.FocusView

class Fotoapparat @JvmOverloads constructor(
    private val context: Context,
    private val view: CameraView,
    private val focusView: FocusView? = null,
    private var cameraConfiguration: CameraConfiguration = CameraConfiguration(),
    private val cameraErrorCallback: (CameraException) -> Unit = {}
) {

    var isStarted = false
        private set

    var flash: Flash = Flash.Off
        private set

    fun start() {
        isStarted = true
    }

    fun stop() {
        isStarted = false
    }

    /**
     * Draws the still image: the picture resolution the configuration picks among the sizes
     * below, with the flash mode shown as its colour.
     */
    fun takePicture(): PhotoResult {
        val size = cameraConfiguration.pictureResolution(PICTURE_SIZES) ?: PICTURE_SIZES.first()
        val quality = cameraConfiguration.jpegQuality(0..100) ?: 90
        val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(if (flash == Flash.Off) Color.DKGRAY else Color.LTGRAY)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x2e, 0x7d, 0x32) }
        canvas.drawCircle(size.width / 2f, size.height / 2f, minOf(size.width, size.height) / 3f, paint)
        return PhotoResult(bitmap, quality)
    }

    fun updateConfiguration(update: UpdateConfiguration) {
        update.flash?.let { selector -> selector(Flash.values())?.let { flash = it } }
        update.jpegQuality?.let { cameraConfiguration = cameraConfiguration.copy(jpegQuality = it) }
    }

    companion object {
        private val PICTURE_SIZES = listOf(Resolution(1280, 960), Resolution(640, 480))

        @JvmStatic
        fun with(context: Context) = FotoapparatBuilder(context)
    }
}

/**
 * The older builder form: with(context).into(view).jpegQuality(..).cameraErrorCallback(..).build().
 */
class FotoapparatBuilder(private val context: Context) {
    private var view: CameraView? = null
    private var configuration = CameraConfiguration()
    private var errorCallback: (CameraException) -> Unit = {}

    fun into(view: CameraView) = apply { this.view = view }

    fun jpegQuality(selector: (IntRange) -> Int?) = apply { configuration = configuration.copy(jpegQuality = selector) }

    fun cameraErrorCallback(callback: (CameraException) -> Unit) = apply { errorCallback = callback }

    fun build() = Fotoapparat(context, checkNotNull(view), null, configuration, errorCallback)
}
