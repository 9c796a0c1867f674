/*
 * Opens the location picker activity for a result when clicked, passing the country code of the
 * repository's current or fallback position.
 */
package app.delivery.picker

import android.view.View
import lanviria.delivery.address.view.GenericDeliveryPositionPickerFragment
import lanviria.location.view.picker.LocationPickerActivity

class LocationPickerClickListener internal constructor(
        private val fragment: GenericDeliveryPositionPickerFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        val locale: String = fragment.viewModel.locationRepository.positionOrFallback().countryCode
        LocationPickerActivity.startForResult(fragment, 1337, null, locale, true, false)
    }

}
