/*
 * Resolves positions through the remote API, sending either a free-text address or latitude and
 * longitude. For coordinates, it also sends a country and locale derived from the injected Locale.
 * Each response is converted with toPosition, and both lookups route errors through the same
 * remapping step.
 */
package location.geocoding

import lanviria.network.LegacyLanviriaApi
import app.location.convert.toPosition
import country.Country
import io.reactivex.Single
import lanviria.extensions.isBadRequestError
import lanviria.location.InvalidLocationException
import lanviria.location.data.Position
import lanviria.location.model.Coordinates
import java.util.Locale

class RemotePositionSource(
        private val remoteServiceUnauth: LegacyLanviriaApi,
        private val locale: Locale) : PositionSource {

    override fun positionForName(locationName: String): Single<Position> =
            remoteServiceUnauth.getGeocodedPosition(address = locationName)
                .map(::toPosition)
                .onErrorResumeNext(::maybeRemapToInvalidLocationException)

    /**
     * For Locale en_US, countryCode comes from Country.fromCode("US") and locale is sent as
     * "en_US".
     */
    override fun positionForCoordinates(coordinates: Coordinates): Single<Position> =
            remoteServiceUnauth.getGeocodedPosition(latitude = coordinates.latitude,
                    longitude = coordinates.longitude,
                    countryCode = Country.fromCode(locale.country),
                    locale = locale.toString())
                .map(::toPosition)
                .onErrorResumeNext(::maybeRemapToInvalidLocationException)

    // A bad request means the location could not be resolved.
    private fun maybeRemapToInvalidLocationException(error: Throwable): Single<Position> =
        if(error.isBadRequestError())
            /**
             * The original error is kept as the cause so it stays traceable. Errors that are not
             * bad requests are re-emitted unchanged.
             */
            Single.error(InvalidLocationException(cause = error))
        else
            Single.error(error)

}
