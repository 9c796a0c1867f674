/*
 * Implements ImageTaker with the Fotoapparat camera library. init builds the camera bound to a
 * CameraView and must run before any other method, because the lateinit field is unset until then.
 * isCameraEnabled guards start and stop, so repeated enable or disable calls do nothing, and
 * takePicture starts the camera itself if needed. Pictures come back as a Single of the bitmap and
 * its rotation in degrees, and flash changes update the running configuration.
 */
package lanviria.selling.camera

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.result.adapter.rxjava2.toSingle
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.manualJpegQuality
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import io.fotoapparat.view.CameraView
import io.reactivex.Single
import lanviria.analytics.ErrorReporter
import lanviria.view.FlashButton

class FotoApparatImageTaker(private val errorReporter: ErrorReporter) : ImageTaker {

    private lateinit var fotoApparat: Fotoapparat
    private var isCameraEnabled = false

    override fun init(view: CameraView) {
        fotoApparat = Fotoapparat
                .with(view.context)
                .into(view)
                .jpegQuality(manualJpegQuality(50))
                .cameraErrorCallback { throwable -> errorReporter.handleSilentException(throwable) }
                .build()
    }

    override fun enableCamera() {
        if (!isCameraEnabled) {
            isCameraEnabled = true
            fotoApparat.start()
        }
    }

    override fun disableCamera() {
        if (isCameraEnabled) {
            isCameraEnabled = false
            fotoApparat.stop()
        }
    }

    @SuppressLint("MissingPermission")
    override fun takePicture(context: Context): Single<Pair<Bitmap, Int>> {
        if (!isCameraEnabled) {
            this.enableCamera()
        }
        // The rotation is returned with the bitmap and is not applied to it.
        return fotoApparat.takePicture()
                .toBitmap()
                .toSingle()
                .map { it.bitmap to it.rotationDegrees }
    }

    override fun onFlashModeChanged(flashState: FlashButton.FlashMode) {
        // Any other mode turns the flash off.
        val selector = when (flashState) {
            FlashButton.FlashMode.AUTOMATIC -> autoFlash()
            FlashButton.FlashMode.ON -> on()
            else -> off()
        }
        fotoApparat.updateConfiguration(
                UpdateConfiguration(flash = selector)
        )
    }
}
