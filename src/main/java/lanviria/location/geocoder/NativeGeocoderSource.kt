/*
 * Implements PositionSource on the platform Geocoder, turning a place name or a coordinate pair
 * into a Single<Position>. Each method checks its input first and returns an error Single straight
 * away when it fails. Otherwise the lookup goes to GeocoderOnSubscribe, which gets this source, a
 * lookup call asking for a single result, and the original query. The geocoder is built on first
 * access with the locale given at construction.
 */
package lanviria.location.geocoder

import android.content.Context
import android.location.Geocoder
import io.reactivex.Single
import java.util.Locale
import location.geocoding.GeocoderOnSubscribe
import location.geocoding.PositionSource
import lanviria.location.InvalidLocationException
import lanviria.location.data.Position
import lanviria.location.model.Coordinates

class NativeGeocoderSource(context: Context, private val locale: Locale) : PositionSource {

    class NativeGeocoderNotPresentException : RuntimeException()

    // Null when the platform has no geocoder backend
    val geocoder by lazy { if (Geocoder.isPresent()) Geocoder(context, locale) else null }

    override fun positionForName(locationName: String): Single<Position> {
        return when {
            // Only the empty string is rejected here; a blank name such as " " still reaches the
            // lookup.
            locationName.isEmpty() -> Single.error(InvalidLocationException("Invalid location name $locationName"))
            else -> Single.create(
                GeocoderOnSubscribe(
                    this, { getFromLocationName(locationName, 1) }, locationName
                )
            )
        }
    }

    override fun positionForCoordinates(coordinates: Coordinates): Single<Position> {
        return when {
            // This check runs before the coordinate check, so a device with no geocoder backend
            // fails with NativeGeocoderNotPresentException even for invalid coordinates.
            geocoder == null -> Single.error(NativeGeocoderNotPresentException())
            !coordinates.areValid -> Single.error(InvalidLocationException("Invalid coordinates: $coordinates"))
            else -> Single.create(
                GeocoderOnSubscribe(
                    this, { getFromLocation(coordinates.latitude, coordinates.longitude, 1) }, coordinates
                )
            )
        }
    }
}
