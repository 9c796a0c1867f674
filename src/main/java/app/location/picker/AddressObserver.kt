/*
 * Reacts to each new picker result by enabling or disabling the select button, showing the address
 * with a delayed fade-in, and moving the map camera to the result's coordinates unless the
 * selection source is 2.
 */
package app.location.picker

import android.animation.LayoutTransition
import androidx.lifecycle.Observer
import androidx.core.view.ViewCompat
import app.location.convert.toLatLng
import lanviria.location.view.picker.LocationPickerFragment

internal class AddressObserver(private val fragment: LocationPickerFragment) : Observer<LocationPickerResult> {

    override fun onChanged(result: LocationPickerResult) {
        fragment.binding.apply {
            // Update location address
            containerSearchBar.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
            btnSelectLocation.isEnabled = fragment.canSelectLocation()
            txtAddress.text = result.selectedAddress

            // Fade in the new address
            txtAddress.alpha = 0f
            ViewCompat.animate(txtAddress)
                .alpha(1f)
                .setStartDelay(200L)
                .start()

            // Snap to selected place according to source
            if (fragment.viewModel.selectionSource != 2) {
                // Source 2 is set after a gesture-driven camera stop, so the map already shows
                // this place and moving it again is skipped.
                fragment.moveCameraTo(result.coordinates.toLatLng())
            }
        }
    }
}
