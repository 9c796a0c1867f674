/*
 * On each position, builds a Places Autocomplete intent biased to a square around that position,
 * restricted to the fragment's country and optionally to addresses, then disables the search bar
 * and launches the autocomplete screen for a result.
 */
package app.location.picker

import androidx.lifecycle.Observer
import app.location.convert.toLatLng
import app.view.util.LowMemoryChecker
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import geo.GeoUtils
import places.PlaceFields
import lanviria.location.data.Position
import lanviria.location.view.picker.LocationPickerFragment
import kotlin.math.sqrt

internal class PositionObserver(private val fragment: LocationPickerFragment) : Observer<Position> {

    override fun onChanged(position: Position) {
        val fields = PlaceFields.FIELDS
        val context = fragment.requireContext()
        val country = fragment.country
        val addressesOnly = fragment.addressesOnly
        val latLng = position.coordinates.toLatLng()

        // Build autocomplete intent
        val diff = 15000.0 * sqrt(2.0)
        // Offsetting 15000·√2 ≈ 21213 along the 225° and 45° diagonals puts the corners 15000
        // south-west and north-east of the centre, giving a square of side 30000 in the offset's
        // distance unit.
        val sw = GeoUtils.offset(latLng, diff, 225.0)
        val ne = GeoUtils.offset(latLng, diff, 45.0)
        val geocodeBounds = RectangularBounds.newInstance(LatLngBounds(sw, ne))
        // A null filter leaves results unrestricted by type.
        val filter = if (addressesOnly) TypeFilter.ADDRESS else null
        val mode = if (LowMemoryChecker.isLowMemoryDevice()) {
            AutocompleteActivityMode.FULLSCREEN
        } else {
            AutocompleteActivityMode.OVERLAY
        }
        val intent = Autocomplete.IntentBuilder(mode, fields)
            .setInitialQuery(null)
            .setCountry(country)
            .setTypeFilter(filter)
            .setLocationBias(geocodeBounds)
            .build(context)

        // The search bar stays disabled while autocomplete is open; 1337 is the request code that
        // identifies this result when it returns.
        fragment.setSearchBarEnabled(false)
        fragment.startActivityForResult(intent, 1337)
    }
}
