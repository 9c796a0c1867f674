/*
 * Opens the location picker from the filter dialog, seeded with the view model's current
 * coordinates and country; nothing happens while no position is set.
 */
package filters.view

import android.view.View
import app.location.convert.toLatLng
import lanviria.location.view.picker.LocationPickerActivity

class LocationPickClickListener(private val dialog: FiltersFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.viewModel.position.value?.run {
            LocationPickerActivity.startForResult(
                dialog,
                1337,
                position = coordinates.toLatLng(),
                country = this.countryCode,
                addressesOnly = false
            )
        }
    }
}
