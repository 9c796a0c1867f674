package geo

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

object GeoUtils {

    private const val EARTH_RADIUS = 6_371_009.0

    /**
     * The point [distance] metres from [from] along the great circle that leaves it at [heading]
     * degrees clockwise from north.
     */
    @JvmStatic
    fun offset(from: LatLng, distance: Double, heading: Double): LatLng {
        val angle = distance / EARTH_RADIUS
        val bearing = Math.toRadians(heading)
        val latitude = Math.toRadians(from.latitude)
        val longitude = Math.toRadians(from.longitude)
        val toLatitude = asin(sin(latitude) * cos(angle) + cos(latitude) * sin(angle) * cos(bearing))
        val toLongitude = longitude + atan2(sin(bearing) * sin(angle) * cos(latitude), cos(angle) - sin(latitude) * sin(toLatitude))
        return LatLng(Math.toDegrees(toLatitude), Math.toDegrees(toLongitude))
    }
}
