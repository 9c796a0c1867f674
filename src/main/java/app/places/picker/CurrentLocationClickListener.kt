/*
 * On click, sends the last received position to validation as a place suggestion, or shows a
 * no-permission toast when no position has arrived yet.
 */
package app.places.picker

import android.view.View
import com.mypopsy.android.R
import lanviria.extensions.showQuickToast
import lanviria.places.view.PlacePickerActivity
import places.suggestion.PlaceSuggestion

class CurrentLocationClickListener(val activity: PlacePickerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val position = activity.viewModel.positionData.value
        // A null address becomes a fixed label and a null postal code empty text, so the
        // suggestion always carries text.
        position?.let { position ->
            activity.viewModel.validatePlace(
                PlaceSuggestion(
                    null,
                    latitude = position.latitude,
                    longitude = position.longitude,
                    primaryText = position.address ?: "Unknown address",
                    secondaryText = position.postalCode ?: ""
                )
            )
        } ?: run {
            activity.showQuickToast(R.string.error_no_location_permission)
        }
    }
}
