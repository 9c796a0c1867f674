/*
 * Wraps Android and Google Play Services location APIs for the app, exposing Geocoder lookups and
 * fused-provider fixes as RxJava Singles that report failures through onError instead of throwing.
 * LOCATION_REQUEST is the one request definition used both to fetch a fresh fix and to check
 * whether device settings can satisfy it. The other helpers derive a country code, distances,
 * locale tags and coordinate validity, and open a maps app by geo: URI with a web-link fallback.
 * Platform calls use LanviriaApp.context unless a Context is passed in.
 */
package lanviria.location

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Looper
import android.telephony.TelephonyManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.TimeUnit
import lanviria.app.LanviriaApp
import lanviria.location.model.LanviriaLocation
import lanviria.util.syncGet

object LocationUtils {

    /**
     * A single update is requested at a 15-second interval, and the request expires after 30
     * seconds; getNewDeviceLocation and isLocationRequestSatisfied share this one instance.
     */
    @JvmStatic
    val LOCATION_REQUEST = LocationRequest().apply {
        setExpirationDuration(TimeUnit.SECONDS.toMillis(30))
        setInterval(TimeUnit.SECONDS.toMillis(15))
        setNumUpdates(1)
    }

    /**
     * Accuracy is Float.MAX_VALUE and time is 0, so this default reads as the least precise and
     * oldest possible fix.
     */
    val FALLBACK_LOCATION = LanviriaLocation(
            latitude = 40.7128,
            longitude = -74.0060,
            locality = "New York",
            postalCode = "10007",
            countryCode = "US",
            currencyCode = "USD",
            language = "en",
            accuracy = Float.MAX_VALUE,
            time = 0L
    )

    /**
     * Pass a lat/lng to resolve an address
     * or an address to resolve a lat/lng
     */
    @JvmStatic
    @JvmOverloads
    fun geocode(
        location: LatLng? = null,
        countryCode: String? = null
    ): Single<Address> = Single.create { emitter ->
        try {
            // Branch order matters: a missing Geocoder fails first, and if both location and
            // countryCode are given, only the location is reverse-geocoded.
            when {
                !Geocoder.isPresent() ->
                    emitter.onError(IllegalStateException("Geocoder not installed"))
                // Only the first of at most one result is used; a null or empty list becomes a
                // NullPointerException error.
                location != null ->
                    Geocoder(LanviriaApp.context)
                        .getFromLocation(location.latitude, location.longitude, 1)
                        ?.firstOrNull()
                        ?.let { emitter.onSuccess(it) }
                        ?: emitter.onError(NullPointerException("Null address"))
                // Forward geocoding treats the countryCode string as a place name to search for.
                countryCode != null ->
                    Geocoder(LanviriaApp.context)
                        .getFromLocationName(countryCode, 1)
                        ?.firstOrNull()
                        ?.let { emitter.onSuccess(it) }
                        ?: emitter.onError(NullPointerException("Null address"))
                else ->
                    emitter.onError(IllegalArgumentException("No arguments passed"))
            }
        } catch (e: Exception) {
            // Geocoder I/O or argument failures are delivered as errors instead of escaping
            // create.
            emitter.onError(e)
        }
    }

    /**
     * Request a location update from Google Play Services
     */
    @SuppressLint("MissingPermission")
    fun getNewDeviceLocation(): Single<Location> = Single.create { emitter ->
        try {
            val client = LocationServices.getFusedLocationProviderClient(LanviriaApp.context)
            // Updates arrive on the main looper, and the callback unregisters itself on its first
            // result, so no further updates reach the Single after it completes.
            client.requestLocationUpdates(
                LOCATION_REQUEST,
                object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult?) {
                        super.onLocationResult(result)
                        client.removeLocationUpdates(this)
                        // A result with no locations is reported as a NullPointerException error.
                        val location = result?.locations?.firstOrNull()
                        when (location) {
                            null -> emitter.onError(NullPointerException())
                            else -> emitter.onSuccess(location)
                        }
                    }
                },
                Looper.getMainLooper()
            )
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    /**
     * Gets the last location from Google Play Service.
     */
    @SuppressLint("MissingPermission")
    fun getLastDeviceLocation(): Location? {
        // Returns whatever syncGet yields for the lastLocation task, which can be null.
        return LocationServices.getFusedLocationProviderClient(LanviriaApp.context)
            ?.lastLocation
            ?.syncGet()
    }

    /**
     * Gets the device country code, or null if unavailable
     */
    @JvmStatic
    fun getDeviceCountryCode(): String? = (LanviriaApp.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)
        ?.let { it.simCountryIso }
        .let { countryCodeFromSim: String? ->
            val countryCodeFromLocale = Locale.getDefault()?.country
            // The SIM country wins when it is not blank, otherwise the default locale's country;
            // e.g. SIM "" and locale "FR" gives "FR", and both blank gives null.
            when {
                countryCodeFromSim?.isNotBlank() == true -> countryCodeFromSim
                countryCodeFromLocale?.isNotBlank() == true -> countryCodeFromLocale
                else -> null
            }
        }

    @JvmStatic
    fun distanceBetween(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): Float? {
        return try {
            // Location.distanceBetween writes the distance in metres into results[0]; any
            // exception yields null.
            val results = FloatArray(1)
            Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results)
            results.firstOrNull()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Locale.US keeps a dot as the decimal separator on every device; e.g. (40.7128, -74.006)
     * formats as q=(40.712800,-74.006000).
     */
    @JvmStatic
    fun getGoogleMapLink(latitude: Double, longitude: Double) = String.format(Locale.US,
        "http://maps.google.com/maps?q=(%.6f,%.6f)",
        latitude, longitude
    )

    @JvmStatic
    fun startGoogleMapApp(context: Context, latitude: Double, longitude: Double) {
        try {
            // If no installed activity handles the geo: URI, the web map link from
            // getGoogleMapLink is opened instead.
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("geo:%s,%s", latitude, longitude))
            ))
        } catch (e: ActivityNotFoundException) {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(getGoogleMapLink(latitude, longitude))
            ))
        }
    }

    @JvmStatic
    fun startGoogleMapAppWithMarker(context: Context, latitude: Double, longitude: Double, markerName: String) {
        try {
            // The coordinates appear both as the map centre and in the q= query, with the marker
            // name passed through _encodeGeoQuery as the label in parentheses.
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("geo:%s,%s?q=%s,%s(%s)", latitude, longitude, latitude, longitude, lanviria.util.LocationUtils._encodeGeoQuery(markerName)))
            ))
        } catch (e: ActivityNotFoundException) {
            // Falls back to the plain web link, which carries no marker label.
            context.startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse(getGoogleMapLink(latitude, longitude))
            ))
        }
    }

    /**
     * Lowercases the language and uppercases the country, e.g. ("EN", "us") gives "en-US".
     */
    fun getFormattedLocale(language: String, countryCode: String): String = "${language.lowercase()}-${countryCode.uppercase()}"

    /**
     * Runs the settings check for LOCATION_REQUEST through syncGet; a null response or null states
     * gives false.
     */
    fun isLocationRequestSatisfied(context: Context): Boolean = context
        .let { LocationServices.getSettingsClient(it) }
        .checkLocationSettings(
            LocationSettingsRequest.Builder()
                .addLocationRequest(LOCATION_REQUEST)
                .build()
        )
        .syncGet()
        ?.locationSettingsStates
        ?.isLocationUsable
        ?: false

    /**
     * Bounds are inclusive and the exact point (0.0, 0.0) is rejected, e.g. (0.0, 10.0) is valid
     * but (0.0, 0.0) and (91.0, 0.0) are not.
     */
    fun hasValidCoordinates(latitude: Double?, longitude: Double?): Boolean =
        latitude != null && latitude in -90.0..90.0
            && longitude != null && longitude in -180.0..180.0
            && !(latitude == 0.0 && longitude == 0.0)
}
