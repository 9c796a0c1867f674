package app.location.picker

import android.view.View
import lanviria.location.view.picker.LocationPickerFragment

class PickerBackClickListener(
    private val fragment: LocationPickerFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // A null search flag counts as not searching; only an explicit true takes this branch.
        if (fragment.pickerSearch) {
            fragment.requireActivity().supportFragmentManager.popBackStack()
        } else {
            fragment.viewModel.positionLiveData.observe(fragment.viewLifecycleOwner, PositionObserver(fragment))
        }
    }
}
