/*
 * Handles a location result: null shows the no-permission snackbar, while a position dismisses it,
 * marks the current-location row active and sends any supplied address argument to the search
 * channel.
 */
package app.places.picker

import lanviria.location.data.Position
import lanviria.places.view.PlacePickerActivity

class LocationResultHandler(private val activity: PlacePickerActivity) :
        (Position?) -> Unit {
    override fun invoke(position: Position?) {
        if (position == null) {
            activity.noLocationPermissionSnackbar.show()
        } else {
            activity.noLocationPermissionSnackbar.dismiss()
            activity.binding.txtCurrentLocation.isActivated = true
            activity.addressArg?.let {
                activity.viewModel.searchChannel.trySend(
                        it
                )
            }
        }
    }
}
