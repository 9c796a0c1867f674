// Stand-in for the Places SDK's autocomplete widget (Places 6.x is unfit here). Google's
// autocomplete screen is not rebuilt: the intent names it by action and carries the request, and a
// result carries the chosen place's id, address and coordinates as extras.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {

    const val ACTION = "com.google.android.libraries.places.widget.AUTOCOMPLETE"

    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place = Place(
        intent.getStringExtra("place_id"),
        intent.getStringExtra("address"),
        if (intent.hasExtra("latitude")) LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0)) else null,
        null,
    )

    class IntentBuilder(private val mode: AutocompleteActivityMode, private val fields: List<Place.Field>) {
        private val intent = Intent(ACTION)

        fun setInitialQuery(query: String?) = apply { intent.putExtra("initial_query", query) }
        fun setCountry(country: String?) = apply { intent.putExtra("country", country) }
        fun setTypeFilter(filter: TypeFilter?) = apply { intent.putExtra("type_filter", filter?.name) }
        fun setLocationBias(bounds: RectangularBounds?) = apply { intent.putExtra("location_bias", bounds) }

        fun build(context: Context): Intent = Intent(intent)
            .putExtra("mode", mode.name)
            .putExtra("fields", fields.map { it.name }.toTypedArray())
    }
}
