package app.location.picker

import lanviria.location.view.picker.LocationPickerFragment

internal class MapMoveStartFunction(private val fragment: LocationPickerFragment) : (Int) -> Unit {

    override fun invoke(reason: Int) {
        // Map the camera move reason to a selection state
        val selectionState = when (reason) {
            // Reasons 2 and 3 give the same state. Unknown reasons give 0.
            3 -> 2
            1 -> 1
            2 -> 2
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
