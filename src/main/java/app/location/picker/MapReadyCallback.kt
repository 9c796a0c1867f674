package app.location.picker

import android.os.RemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.RuntimeRemoteException
import lanviria.location.model.Coordinates
import lanviria.location.view.picker.LocationPickerFragment
import app.location.convert.PositionMapper

class MapReadyCallback(private val fragment: LocationPickerFragment, private val coordinates: Coordinates) : OnMapReadyCallback {

    override fun onMapReady(googleMap: GoogleMap) {
        fragment.map = googleMap
        // Selection source 2: the initial coordinates once the map is ready
        fragment.viewModel.selectionSource = 2

        // Geocoding uses the initial coordinates, not wherever the camera ends up.
        fragment.viewModel.geocodeCoordinates(coordinates)

        fragment.moveCameraTo(PositionMapper.toLatLng(coordinates))

        // Posted so the hide runs after work already queued on the container.
        fragment.binding.contentContainer.post(HideSearchBarRunnable(fragment))

        // Listeners are registered on the map delegate directly
        val moveStartedListener = CameraMoveStartedListenerAdapter(CameraMoveStartedHandler(fragment))
        // A RemoteException is rethrown unchecked as RuntimeRemoteException, so it is never
        // silently swallowed.
        try {
            googleMap.a.G0(v7.m_2(moveStartedListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        val idleListener = CameraIdleListenerAdapter(CameraIdleHandler(fragment))
        try {
            googleMap.a.N0(v7.n_2(idleListener))
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }

        // Zoom 18 shows street level around the same point passed to moveCameraTo.
        googleMap.d(CameraUpdateFactory.newLatLngZoom(PositionMapper.toLatLng(coordinates), 18f))
    }
}
