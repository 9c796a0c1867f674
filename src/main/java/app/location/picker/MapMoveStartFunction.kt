package app.location.picker

import com.google.android.gms.maps.GoogleMap.OnCameraMoveStartedListener
import lanviria.location.view.picker.LocationPickerFragment

internal class MapMoveStartFunction(private val fragment: LocationPickerFragment) : (Int) -> Unit {

    override fun invoke(reason: Int) {
        // Map the camera move reason to a selection state
        val selectionState = when (reason) {
            // An API and a developer animation give the same state. Unknown reasons give 0.
            OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> 2
            OnCameraMoveStartedListener.REASON_GESTURE -> 1
            OnCameraMoveStartedListener.REASON_API_ANIMATION -> 2
            else -> 0
        }
        // Once set, the pending flag stays true across later moves.
        if (!fragment.viewModel.hasPendingSelection) {
            fragment.viewModel.hasPendingSelection = selectionState == 1
        }
        fragment.viewModel.selectionState = selectionState
        fragment.binding.mapOverlay.raisePin()
    }
}
