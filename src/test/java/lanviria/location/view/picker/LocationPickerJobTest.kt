package lanviria.location.view.picker

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LocationPickerJobTest {

    /** The picker starts at the device's position, geocoded by the backend (the map itself is a host that can't be had). */
    @Test
    fun thePickerStartsAtTheDevicePosition() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -22.9035
            longitude = -43.1772
            time = System.currentTimeMillis()
        })

        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, LocationPickerActivity.createIntent(app)).setup().get()
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment>().single()
        for (i in 0 until 100) {
            if (fragment.viewModel.positionLiveData.value != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        val position = fragment.viewModel.positionLiveData.value!!
        assertEquals("Rio de Janeiro", position.city)
        assertEquals("BR", position.countryCode)
        assertEquals(-22.9035, position.latitude, 1e-6)
    }

    /** Without the permission, "my location" asks for it. */
    @Test
    fun withoutThePermissionMyLocationAsksForIt() {
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java,
            LocationPickerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        picker.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment>().single().binding.btnFab.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(picker).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
