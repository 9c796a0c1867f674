package camera

import analytics.CrashReporter
import io.fotoapparat.exception.camera.CameraException

/**
 * Reports a camera failure; the screen stays as it is.
 */
class CameraErrorHandler(private val errorReporter: CrashReporter) : (CameraException) -> Unit {
    override fun invoke(error: CameraException) {
        errorReporter.reportException("ErrorReporter", error)
    }
}
