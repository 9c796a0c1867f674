/*
 * Back-button handler for the picker. In search mode it pops the activity's back stack; otherwise
 * it re-attaches a PositionObserver to the view model's position, scoped to the fragment's view
 * lifecycle.
 */
package app.location.picker

import android.view.View
import lanviria.location.view.picker.LocationPickerFragment

class PickerBackClickListener(
    private val fragment: LocationPickerFragment
) : View.OnClickListener {

    /**
     * A single instance is reused so that removeObserver finds the earlier registration.
     */
    private val positionObserver by lazy { PositionObserver(fragment) }

    override fun onClick(v: View?) {
        if (fragment.pickerSearch) {
            fragment.requireActivity().supportFragmentManager.popBackStack()
        } else {
            // Observed afresh on each tap, so the current position reopens the search once.
            fragment.viewModel.positionLiveData.removeObserver(positionObserver)
            fragment.viewModel.positionLiveData.observe(fragment.viewLifecycleOwner, positionObserver)
        }
    }
}
