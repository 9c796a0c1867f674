/*
 * On a received position, picks the starting point and prepares the map asynchronously through a
 * ready callback.
 */
package app.location.picker

import androidx.lifecycle.Observer
import app.location.convert.toCoordinates
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.mypopsy.android.R
import lanviria.location.data.Position
import lanviria.location.view.picker.LocationPickerFragment

internal class MapSetupObserver(private val fragment: LocationPickerFragment) : Observer<Position> {

    // Set up the map with the received position
    override fun onChanged(position: Position) {
        // Prefer the position passed in the arguments
        val initPosition = fragment.arguments?.getParcelable<LatLng>("arg_position")?.toCoordinates()
            ?: position.coordinates
        // checkNotNull throws IllegalStateException if the map container is missing or is not a
        // SupportMapFragment.
        val mapFragment = checkNotNull(fragment.childFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)
        // getMapAsync hands the map to the callback later, not during this call.
        mapFragment.getMapAsync(MapReadyCallback(fragment, initPosition))
    }
}
