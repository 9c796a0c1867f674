package places

import com.google.android.libraries.places.api.model.Place

/**
 * The place fields the location picker reads from an autocomplete result.
 */
object PlaceFields {
    @JvmField
    val FIELDS = listOf(Place.Field.ID, Place.Field.ADDRESS, Place.Field.LAT_LNG)
}
