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
    internal var paused: Boolean = false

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

    fun pause() {
        if (paused) {
            return
        }
        // With no camera, paused stays false, so a later pause still takes effect.
        val fotoapparat = fotoapparat ?: return
        paused = true
        fotoapparat.start()
    }

    fun resume() {
        if (!paused) {
            return
        }
        // Cleared before the camera check, so resume resets the flag even with no camera.
        paused = false
        fotoapparat?.stop()
    }
}
