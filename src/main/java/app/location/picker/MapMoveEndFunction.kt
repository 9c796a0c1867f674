/*
 * Runs when the camera stops: after a gesture-driven move (state 1) it geocodes the map centre and
 * marks the source as 2, then drops the pin in every case.
 */
package app.location.picker

import app.location.convert.toCoordinates
import lanviria.location.view.picker.LocationPickerFragment

internal class MapMoveEndFunction(private val fragment: LocationPickerFragment) : () -> Unit {

    override fun invoke() {
        if (fragment.viewModel.selectionState == 1) {
            fragment.map.cameraPosition?.target?.let {
                val coordinates = it.toCoordinates()
                fragment.viewModel.selectionSource = 2
                fragment.viewModel.geocodeCoordinates(coordinates)
            }
        }

        fragment.binding.mapOverlay.dropPin()
    }
}
