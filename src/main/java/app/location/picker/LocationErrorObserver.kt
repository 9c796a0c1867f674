/*
 * On each invalid-location event, disables selection, clears the shown address and shows a short
 * toast, so no stale address stays selectable.
 */
package app.location.picker

import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.location.view.picker.LocationPickerFragment

internal class LocationErrorObserver(private val fragment: LocationPickerFragment) : Observer<Unit> {

    override fun onChanged(event: Unit) {
        fragment.binding.apply {
            btnSelectLocation.isEnabled = false
            txtAddress.text = null
            fragment.requireContext().showQuickToast(R.string.error_invalid_location)
        }
    }
}
