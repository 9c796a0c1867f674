/*
 * Applies a fresh camera configuration to a routine and rewires preview frame delivery. It stops
 * the frame processor and clears the registered frame callbacks. It then either disables preview
 * callbacks, or registers the settings' callback with one preallocated NV21 buffer.
 */
package app.camera2

import android.graphics.ImageFormat
import app.camera.Resolution

internal suspend fun updateCameraConfiguration(
    configurer: CameraConfigurer,
    routine: CameraRoutine
) {
    val configuration = configurer.configure(routine)
    val previewCallback = configurer.settings.previewCallback
    routine.applyConfiguration(configuration)
    routine.frameProcessor.stop()
    routine.previewStream.apply {
        synchronized(frames) {
            frames.clear()
        }
        if (previewCallback == null) {
            camera.setPreviewCallbackWithBuffer(null)
        } else {
            synchronized(frames) {
                frames.add(previewCallback)
            }
            camera.parameters.apply {
                if (previewFormat != ImageFormat.NV21) {
                    throw UnsupportedOperationException("Only NV21 preview format is supported")
                }
                resolution = Resolution(previewSize.width, previewSize.height)
                val size = previewSize.width * previewSize.height
                // The buffer holds one frame. For example, 640x480 NV21 at 12 bits per pixel gives
                // 307200*12/8 = 460800 bytes.
                val buffer = ByteArray(size * ImageFormat.getBitsPerPixel(previewFormat) / 8)
                camera.addCallbackBuffer(buffer)
            }
            camera.setPreviewCallbackWithBuffer(PreviewFrameCallback(routine.previewStream))
        }
    }
}
