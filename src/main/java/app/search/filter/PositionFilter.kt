/*
 * Location filter holding coordinates, country, locality and currency. It sets no title, so its
 * label is built from string resources on each call.
 */
package app.search.filter

import com.mypopsy.android.R
import country.Country
import com.neovisionaries.i18n.CurrencyCode
import lanviria.app.LanviriaApp
import lanviria.location.model.Coordinates

data class PositionFilter(
    val coordinates: Coordinates?,
    val country: Country,
    val locality: String?,
    val currency: CurrencyCode
) : Filter(icon = R.drawable.ic_pin_location_22dp) {
    override fun getLabel(): String? {
        // A non-null locality is formatted into the nearby_to string, and a null one falls back to
        // country.name.
        return locality?.let {
            LanviriaApp.context.getString(R.string.nearby_to, it)
        } ?: run {
            country.name
        }
    }
}
