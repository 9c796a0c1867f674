// Stand-in for Fotoapparat (not served): the camera configuration the app passes.
package io.fotoapparat.configuration

import app.camera.Resolution
import io.fotoapparat.parameter.Flash
import io.fotoapparat.selector.manualJpegQuality

/**
 * Sizes use the app's own Resolution type, not Fotoapparat's parameter class.
 */
data class CameraConfiguration(
    val jpegQuality: (IntRange) -> Int? = manualJpegQuality(90),
    val previewResolution: (Iterable<Resolution>) -> Resolution? = { it.maxByOrNull(Resolution::area) },
    val pictureResolution: (Iterable<Resolution>) -> Resolution? = { it.maxByOrNull(Resolution::area) }
)

data class UpdateConfiguration(
    val flash: ((Array<Flash>) -> Flash?)? = null,
    val jpegQuality: ((IntRange) -> Int?)? = null
)
