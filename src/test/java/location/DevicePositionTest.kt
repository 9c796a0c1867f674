/*
 * Checks the path from a device's last known location to a geocoded position under Robolectric.
 * LocationManagerProvider picks a stored fix, and NativeGeocoderSource turns its coordinates into
 * a position from the Address list that the shadow geocoder is told to answer. The first test
 * feeds fixes to two providers and expects the newer one to be geocoded. The second expects a
 * separate error type for three failures: no fix, an empty geocoder answer, and an address with no
 * country.
 */
package location

import android.content.Context
import android.location.Address
import android.location.Location
import android.location.LocationManager
import lanviria.location.geocoder.EmptyGeocoderResultsException
import lanviria.location.geocoder.NativeGeocoderSource
import lanviria.location.model.Coordinates
import lanviria.location.usecase.LocationNotAvailableException
import lanviria.location.utils.ResolvablePositionException
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class DevicePositionTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /**
     * The time is the only thing that tells two fixes apart by age, so each fix in a test is given
     * a different one.
     */
    private fun fix(provider: String, latitude: Double, longitude: Double, time: Long) = Location(provider).also {
        it.latitude = latitude
        it.longitude = longitude
        it.time = time
    }

    /**
     * The country code is a parameter so that the failure test can build the same address with no
     * country.
     */
    private fun address(countryCode: String?) = Address(Locale.US).also {
        it.latitude = -23.5614
        it.longitude = -46.6559
        it.locality = "São Paulo"
        it.subLocality = "Bela Vista"
        it.postalCode = "01310-100"
        it.countryCode = countryCode
        it.setAddressLine(0, "Avenida Paulista, 1578")
    }

    @Test
    fun theNewestDeviceFixIsGeocodedIntoAPosition() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        // The GPS fix has time 1_000 and lands far from the expected point. The network fix has
        // time 2_000, and the asserted latitude of -23.5614 is the network fix's, so the fix with
        // the larger time wins.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(LocationManager.GPS_PROVIDER, 1.0, 1.0, 1_000L))
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix(LocationManager.NETWORK_PROVIDER, -23.5614, -46.6559, 2_000L))

        val location = LocationManagerProvider(context).existingLastLocation().blockingGet()
        assertEquals(-23.5614, location.latitude, 0.0)

        val geocoder = NativeGeocoderSource(context, Locale.US)
        // The shadow answers with this list for whatever coordinates are asked, so the position is
        // built from this address alone.
        shadowOf(geocoder.geocoder!!).setFromLocation(listOf(address("BR")))
        val position = geocoder.positionForCoordinates(Coordinates(location.latitude, location.longitude)).blockingGet()

        assertEquals("BR", position.countryCode)
        // The address carries no currency, so "BRL" is derived from the country code "BR".
        assertEquals("BRL", position.currencyCode)
        assertEquals("São Paulo", position.city)
        assertEquals("Bela Vista", position.subLocality)
        assertEquals("Avenida Paulista, 1578", position.address)
    }

    @Test
    fun noFixNoResultAndNoCountryFailWithTheirOwnErrors() {
        // In this test no provider is enabled and no last location is stored, so there is no fix
        // to return.
        LocationManagerProvider(context).existingLastLocation().test().assertError(LocationNotAvailableException::class.java)

        val geocoder = NativeGeocoderSource(context, Locale.US)
        val coordinates = Coordinates(-23.5614, -46.6559)
        shadowOf(geocoder.geocoder!!).setFromLocation(emptyList())
        geocoder.positionForCoordinates(coordinates).test().assertError(EmptyGeocoderResultsException::class.java)
        // The country name is cleared as well as the code, so the address has no country of any
        // kind. That gives ResolvablePositionException, which differs from the
        // EmptyGeocoderResultsException for an empty list.
        shadowOf(geocoder.geocoder!!).setFromLocation(listOf(address(null).also { it.countryName = null }))
        geocoder.positionForCoordinates(coordinates).test().assertError(ResolvablePositionException::class.java)
    }
}
