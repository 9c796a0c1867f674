/*
 * Validates an address and returns it as an AddressResult, starting from either a Places place id
 * or a pair of coordinates. With coordinates, fetchPlaceId reverse-geocodes them through
 * PlacesApiService, but only when a remote flag is on and within a two-second limit.
 * validateWithCoordinates turns a missing or empty id into a failure, or passes the id on to
 * validateWithPlaceId. That method fetches the place's address, address components and coordinates
 * through the Places SDK client and builds an AddressPlace.
 */
package places.usecase

import android.content.Context
import app.config.remote.RemoteConfiguration
import analytics.AnalyticsTracker
import analytics.CrashReporter
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import places.AddressPlace
import places.AddressResult
import lanviria.extensions.isNetworkException
import lanviria.places.data.CoordinatesValidationException
import lanviria.places.data.NoAddressException
import lanviria.places.data.NoCoordinatesException
import lanviria.places.data.PlaceIdValidationException
import lanviria.places.data.remote.PlacesApiService
import java.net.UnknownHostException

class PlacesUsecase(
    val placesApi: PlacesApiService,
    val remoteConfiguration: RemoteConfiguration,
    val errorReporter: CrashReporter,
    val analytics: AnalyticsTracker,
    context: Context,
) {

    /**
     * Created on first access, so building the usecase does not touch the SDK. Places must already
     * be initialized by then. The autocomplete extension shares this client.
     */
    val placesClient: PlacesClient by lazy { Places.createClient(context) }

    suspend fun fetchPlaceId(latitude: Double, longitude: Double): String? {
        // With the flag off this returns null, which validateWithCoordinates reports as a
        // coordinates validation failure.
        val enabled = remoteConfiguration.getBoolean("feature_validation_request")
        if (!enabled) return null

        // Timeouts and unreachable hosts yield no place id instead of failing
        return withTimeout(2000L) {
            try {
                // Coordinates are sent as one "lat,lng" string; for example, 40.4 and -3.7 become
                // "40.4,-3.7".
                val result = placesApi.getPlaceByLatLng("$latitude,$longitude", "YOUR_PLACES_API_KEY")
                // A null results list or an empty one both yield a null place id.
                result.results?.firstOrNull()?.placeId
            } catch (ex: Throwable) {
                if (ex is TimeoutCancellationException ||
                    ex is UnknownHostException
                ) {
                    null
                } else {
                    // Any other error goes up to validateWithCoordinates, which decides whether to
                    // swallow it.
                    throw ex
                }
            }
        }
    }

    suspend fun validateWithCoordinates(latitude: Double, longitude: Double): AddressResult {
        val placeId = try {
            fetchPlaceId(latitude, longitude)
        } catch (ex: Throwable) {
            // Errors that isNetworkException accepts are reported and treated as no place id. All
            // other errors propagate.
            if (ex.isNetworkException()) {
                errorReporter.reportException("ErrorReporter", ex)
                null
            } else {
                throw ex
            }
        }
        // Covers a disabled flag, no geocoding match, a swallowed error and an empty id string.
        return if (placeId.isNullOrEmpty()) {
            AddressResult.Failure(CoordinatesValidationException("Could not retrieve PlaceId with coordinates"))
        } else {
            validateWithPlaceId(placeId)
        }
    }

    suspend fun validateWithPlaceId(placeId: String): AddressResult {
        val place = try {
            val request = FetchPlaceRequest.newInstance(placeId, PLACES_REQUEST_FIELDS)
            // Only the fields in PLACES_REQUEST_FIELDS are requested, so the mapping below reads
            // nothing else from the place.
            placesClient.fetchPlace(request).await().place
        } catch (ex: ApiException) {
            errorReporter.reportException("Error when validating a place", ex)
            null
        }
        // The checks run in order, so a place missing both its address and its coordinates fails
        // with NoAddressException.
        return when {
            place == null -> AddressResult.Failure(PlaceIdValidationException())
            place.address == null -> AddressResult.Failure(NoAddressException())
            place.latLng == null -> AddressResult.Failure(NoCoordinatesException())
            else -> {
                // The checkNotNull calls cannot fail here, because the branches above already
                // excluded a null address and null coordinates. The postal code and street number
                // each take the name of the first component whose types include the constant, or
                // an empty string if there is none.
                val addressPlace = AddressPlace(
                    latitude = checkNotNull(place.latLng?.latitude),
                    longitude = checkNotNull(place.latLng?.longitude),
                    address = checkNotNull(place.address),
                    postalCode = place.addressComponents?.asList()
                        ?.find { it.types.contains(PLACE_TYPE_POSTAL_CODE) }?.name
                        .orEmpty(),
                    number = place.addressComponents?.asList()
                        ?.find { it.types.contains(PLACE_TYPE_STREET_NUMBER) }?.name
                        .orEmpty(),
                )
                AddressResult.Success(addressPlace)
            }
        }
    }

    companion object {
        /**
         * These must cover every Place getter used in validateWithPlaceId. Any field not listed
         * comes back null.
         */
        private val PLACES_REQUEST_FIELDS = listOf(
            Place.Field.ADDRESS,
            Place.Field.ADDRESS_COMPONENTS,
            Place.Field.LAT_LNG,
        )

        private const val PLACE_TYPE_POSTAL_CODE = "postal_code"
        private const val PLACE_TYPE_STREET_NUMBER = "street_number"
    }
}
