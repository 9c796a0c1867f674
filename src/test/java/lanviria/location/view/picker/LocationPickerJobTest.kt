/*
 * A Robolectric journey through the location picker. The first test fakes a granted location
 * permission and a GPS fix, then goes from the home screen through search and its filters into the
 * picker. There it moves the map by touch, presses the "my location" button and selects, and
 * finally follows the result back to the filters. At every step the picker's view model result
 * LiveData is the checkpoint: waitFor polls it until its coordinates equal the expected map
 * centre, and only then are the camera and address text checked. The second test starts the picker
 * directly with no permission granted and looks at the request the button raises.
 */
package lanviria.location.view.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import app.location.convert.toLatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.mypopsy.android.R
import filters.view.FiltersFragment
import lanviria.HomeActivity
import lanviria.home.home.view.HomeFragment
import lanviria.search.results.SearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class LocationPickerJobTest {

    /**
     * The search filters' location opens the picker, which starts at the device's position, geocoded by the
     * backend; a drag picks the place at the map's new centre, "my location" goes back to the device's
     * position, and select hands that place back to the filters, whose radius map moves to it.
     */
    @Test
    fun aPlaceChosenOnTheMapReachesTheFilters() {
        val app = RuntimeEnvironment.getApplication()
        // Both permissions are granted before any activity starts, so the picker can read the
        // device position without asking; the second test leaves them out to provoke the request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This last-known fix is the device position the picker starts from; atDevice below
        // repeats its coordinates.
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -22.9035
            longitude = -43.1772
            time = System.currentTimeMillis()
        })
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        // waitFor keeps calling its lambda until it gives a non-null value, so the toolbar click
        // only happens once a HomeFragment is resumed.
        waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
            .binding.toolbar.searchForeground.performClick()
        // Robolectric launches nothing by itself, so the search activity is built from the intent
        // the home activity asked to start.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The filters button is clicked again on every poll until a resumed FiltersFragment under
        // that tag appears.
        val filters = waitFor {
            search.binding.viewSearchBar.btnFilters.performClick()
            (search.supportFragmentManager.findFragmentByTag("FiltersFragment") as FiltersFragment?)?.takeIf { it.isResumed }
        }!!
        filters.binding.containerLocation.performClick()
        // The captured request builds the picker below and later routes the picker's result back
        // to search.
        val opened = shadowOf(search).nextStartedActivityForResult

        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java, opened.intent).setup().get()
        val fragment = picker.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment>().single()
        val result = fragment.viewModel.resultLiveData
        val atDevice = LatLng(-22.9035, -43.1772)
        // The first geocoded result must carry exactly the fix's coordinates before the camera and
        // address are checked.
        waitFor { result.value?.takeIf { it.coordinates.toLatLng() == atDevice } }!!
        assertEquals(atDevice, fragment.map.cameraPosition.target)
        assertEquals("Rio de Janeiro", fragment.binding.txtAddress.text.toString())

        // A drag of 1000 pixels up at street level carries the centre some 550 m south; its end geocodes the new centre.
        val map = fragment.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        // The events are down at y 1100, moves to 600 and 100, and up at 100, all at x 100 with
        // event time 0, so the drag is two 500-pixel steps.
        listOf(MotionEvent.ACTION_DOWN to 1100f, MotionEvent.ACTION_MOVE to 600f, MotionEvent.ACTION_MOVE to 100f, MotionEvent.ACTION_UP to 100f).forEach { (action, y) ->
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        val centre = fragment.map.cameraPosition.target
        // About 550 m south of -22.9035 is about 0.005 degrees at roughly 111 km per degree,
        // giving about -22.908; the 0.001 tolerance allows about 110 m either way.
        assertEquals(-22.908, centre.latitude, 0.001)
        // The result must follow the new centre, compared exactly with the camera target read just
        // above.
        waitFor { result.value?.takeIf { it.coordinates.toLatLng() == centre } }!!
        assertEquals("Rio de Janeiro", fragment.binding.txtAddress.text.toString())

        // After the button press the result and camera must return to the starting fix.
        fragment.binding.btnFab.performClick()
        waitFor { result.value?.takeIf { it.coordinates.toLatLng() == atDevice } }!!
        assertEquals(atDevice, fragment.map.cameraPosition.target)

        fragment.binding.btnSelectLocation.performClick()
        assertTrue(picker.isFinishing)
        // Robolectric does not deliver results, so the picker's own result code and intent are
        // handed to search under the request that opened the picker.
        shadowOf(search).receiveResult(opened.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val place = LocationPickerActivity.getResult(shadowOf(picker).resultIntent)
        assertEquals("Rio de Janeiro", place.selectedAddress)
        // The filters state now holds the selected coordinates as its position filter.
        assertEquals(atDevice, filters.viewModel.filtersState.value!!.positionFilter!!.coordinates!!.toLatLng())
        var radiusMap: GoogleMap? = null
        // getMapAsync fills radiusMap in its callback, and waitFor polls until that has happened.
        filters.binding.map.getMapAsync { radiusMap = it }
        assertEquals(atDevice, waitFor { radiusMap }!!.cameraPosition.target)
    }

    /** Without the permission, "my location" asks for it. */
    @Test
    fun withoutThePermissionMyLocationAsksForIt() {
        val picker = Robolectric.buildActivity(LocationPickerActivity::class.java,
            LocationPickerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        picker.supportFragmentManager.fragments.filterIsInstance<LocationPickerFragment>().single().binding.btnFab.performClick()
        // Idling the main looper runs the work the click posted before the permission request is
        // inspected.
        shadowOf(Looper.getMainLooper()).idle()

        // Exactly one permission, the fine location one, is requested.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION), shadowOf(picker).lastRequestedPermission?.requestedPermissions?.toList())
    }
}
