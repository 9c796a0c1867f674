/*
 * Looks up a JPEG quality through getQuality, throwing UnsupportedConfigurationException when it
 * yields null and InvalidConfigurationException when parameter.g(quality) returns false.
 */
package camera

import aj.h_2
import io.fotoapparat.exception.camera.InvalidConfigurationException
import io.fotoapparat.exception.camera.UnsupportedConfigurationException

fun validateJpegQuality(getQuality : (h_2) -> Int?, parameter: h_2) : Int {
    val quality = getQuality(parameter) ?: throw UnsupportedConfigurationException(
        "Jpeg quality",
        parameter
    )

    if (parameter.g(quality).not())
        throw InvalidConfigurationException(quality, Int::class.javaObjectType, parameter)

    return quality
}
