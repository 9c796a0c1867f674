package app.location.picker

import lanviria.location.model.Coordinates

class SelectMyLocationFunction(private val viewModel: LocationPickerViewModel) : (Coordinates) -> Unit {

    override fun invoke(coordinates: Coordinates) {
        // Selection source 3: coordinates taken from the device location
        viewModel.selectionSource = 3
        // Set before geocoding starts, so it is in place when the result posts.
        viewModel.geocodeCoordinates(coordinates)
    }
}
