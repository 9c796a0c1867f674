/*
 * A serializable latitude and longitude pair. areValid rejects out-of-range values and exactly
 * 0.0, 0.0, so (0.0, 10.0) still passes.
 */
package lanviria.location.model

import java.io.Serializable

data class Coordinates(val latitude: Double, val longitude: Double) : Serializable {

    val areValid = latitude in -90.0..90.0 && longitude in -180.0..180.0 && !(latitude == 0.0 && longitude == 0.0)

    val displayText: String
        get() = "$latitude, $longitude"
}
