/*
 * Hands the current picker result to the host activity, first logging a map-selection event when a
 * gesture-driven selection is pending.
 */
package app.location.picker

import android.view.View
import lanviria.location.view.picker.LocationPickerFragment

internal class SelectLocationClickListener(private val fragment: LocationPickerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // Provide result if available or error
        val result = requireNotNull(fragment.viewModel.resultLiveData.value)
        val viewModel = fragment.viewModel
        if (viewModel.hasPendingSelection) {
            viewModel.analytics.providers.forEach {
                it.logEvent("location_from_map", null)
            }
        }
        (fragment.activity as LocationSelectable).selectLocation(result)
    }
}
