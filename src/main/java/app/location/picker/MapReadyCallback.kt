/*
 * When the map is ready, it hands the map to the fragment, marks the selection as coming from the
 * initial coordinates, geocodes them, and centres the camera there at zoom 18. It also posts
 * search-bar hiding to the content container and wires camera move-start and idle listeners to the
 * fragment's map move handlers.
 */
package app.location.picker

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import lanviria.location.model.Coordinates
import lanviria.location.view.picker.LocationPickerFragment
import app.location.convert.PositionMapper

class MapReadyCallback(private val fragment: LocationPickerFragment, private val coordinates: Coordinates) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.map = googleMap
        // Selection source 2: the initial coordinates once the map is ready
        fragment.viewModel.selectionSource = 2

        fragment.viewModel.geocodeCoordinates(coordinates)

        fragment.moveCameraTo(PositionMapper.toLatLng(coordinates))

        fragment.binding.contentContainer.post(HideSearchBarRunnable(fragment))

        googleMap.setOnCameraMoveStartedListener(CameraMoveReasonListener(MapMoveStartFunction(fragment)))
        googleMap.setOnCameraIdleListener(CameraIdleListener(MapMoveEndFunction(fragment)))

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(PositionMapper.toLatLng(coordinates), 18f))
    }
}
