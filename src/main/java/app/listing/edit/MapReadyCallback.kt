/*
 * Sets up the fragment's map once it is ready: gestures are turned off and a tap opens the
 * location picker.
 */
package app.listing.edit

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import lanviria.listing.edit.view.EditListingFragment

class MapReadyCallback(private val editFragment : EditListingFragment) : OnMapReadyCallback {
    override fun onMapReady(googleMap : GoogleMap) {
        val uiSettings = googleMap.uiSettings
        // With all gestures off, the map cannot be panned or zoomed by touch, so the only touch
        // action is the tap handled below.
        uiSettings.setAllGesturesEnabled(false)
        googleMap.run {
            // Any tap on the map, wherever it lands, opens the location picker.
            setOnMapClickListener {
                editFragment.openLocationPicker()
            }
        }
        // Set before updateMap so that call sees this map.
        editFragment.googleMap = googleMap
        editFragment.updateMap()
    }
}
