package app.flash.feedback

import analytics.CrashReporter
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.selector.autoFlash
import io.fotoapparat.selector.off
import io.fotoapparat.selector.on
import lanviria.view.FlashButton

/**
 * Does nothing until fotoapparat is set; the flash mode goes to its configuration.
 */
class FlashButtonPresenter(
    val errorReporter: CrashReporter,
) : FlashButtonListener {
    var fotoapparat: Fotoapparat? = null
    internal var cameraStarted: Boolean = false

    override fun onFlashModeChanged(mode: FlashButton.FlashMode) {
        fotoapparat?.let {
            // Any other mode turns the flash off.
            val flashMode = when (mode) {
                FlashButton.FlashMode.ON -> on()
                FlashButton.FlashMode.AUTOMATIC -> autoFlash()
                else -> off()
            }
            it.updateConfiguration(UpdateConfiguration(flash = flashMode))
        }
    }

    fun startCamera() {
        if (cameraStarted) {
            return
        }
        // With no camera, cameraStarted stays false, so a later start still takes effect.
        val fotoapparat = fotoapparat ?: return
        cameraStarted = true
        fotoapparat.start()
    }

    fun stopCamera() {
        if (!cameraStarted) {
            return
        }
        // Cleared before the camera check, so stopCamera resets the flag even with no camera.
        cameraStarted = false
        fotoapparat?.stop()
    }
}
