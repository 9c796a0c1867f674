/*
 * Gets LocationPickerViewModel from the factory injected into a LocationPickerFragment and
 * exercises its network position and its geocoding. LiveData that fills asynchronously is polled
 * for up to 100 rounds. Each round idles the main looper by 100 ms of Robolectric time and sleeps
 * 20 ms of real time, so that work on other threads can post back.
 */
package app.location.picker

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.neovisionaries.i18n.CountryCode
import lanviria.app.LanviriaApp
import lanviria.location.InvalidLocationException
import lanviria.location.view.picker.LocationPickerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationPickerViewModelTest {

    /** The picker's view model from the factory the program injects into the picker. */
    private fun viewModel(): LocationPickerViewModel {
        // inject only fills the fragment's fields, and the fragment is never attached.
        val fragment = LocationPickerFragment().also { LanviriaApp.component().inject(it) }
        // A fresh ViewModelStore on every call means each call builds a new view model.
        return ViewModelProvider(ViewModelStore(), fragment.viewModelFactory)[LocationPickerViewModel::class.java]
    }

    @Test
    fun withoutTheLocationPermissionThePositionIsTheNetworks() {
        val model = viewModel()
        // The loop stops as soon as a position arrives. If none does, it falls through after 100
        // rounds and the assertions fail on null.
        for (i in 0 until 100) {
            if (model.positionLiveData.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals("São Paulo", model.positionLiveData.value?.city)
        // Latitudes are compared within 1e-6.
        assertEquals(-23.5614, model.positionLiveData.value!!.latitude, 1e-6)
    }

    @Test
    fun anAddressIsGeocodedToAPositionAndBackAndAnEmptyOneIsInvalid() {
        val model = viewModel()
        val geocoder = model.resolver.geocoderManager
        // positionForName returns a single result that is awaited in place.
        val position = geocoder.positionForName("Praça da Sé").blockingGet()
        assertEquals(-23.5503, position.latitude, 1e-6)

        // The coordinates are geocoded back into a picker result, which keeps the exact
        // coordinates it was given.
        model.geocodeCoordinates(position.coordinates)
        for (i in 0 until 100) {
            if (model.resultLiveData.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val result = model.resultLiveData.value!!
        assertEquals("São Paulo", result.city)
        assertEquals(CountryCode.BR, result.countryCode)
        assertEquals(position.coordinates, result.coordinates)

        // An empty name fails with InvalidLocationException. await() waits for that error before
        // it is checked.
        geocoder.positionForName("").test().await().assertError(InvalidLocationException::class.java)
    }
}
