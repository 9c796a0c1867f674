// Stand-in for the Places SDK's model classes (Places 6.x is unfit here): the members the app calls.
package com.google.android.libraries.places.api.model

import android.text.style.CharacterStyle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.io.Serializable
import java.util.UUID

class Place(
    val id: String?,
    val address: String?,
    val latLng: LatLng?,
    val addressComponents: AddressComponents?,
) {
    enum class Field { ID, ADDRESS, ADDRESS_COMPONENTS, LAT_LNG }
}

class AddressComponent(val name: String, val shortName: String?, val types: List<String>)

class AddressComponents(private val components: List<AddressComponent>) {
    fun asList(): List<AddressComponent> = components
}

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
) {
    /**
     * All three getters ignore style, which the SDK applies to the characters matching the query;
     * full text joins the non-empty primary and secondary text with ", ".
     */
    fun getFullText(style: CharacterStyle?): CharSequence = listOf(primaryText, secondaryText).filter { it.isNotEmpty() }.joinToString(", ")

    fun getPrimaryText(style: CharacterStyle?): CharSequence = primaryText

    fun getSecondaryText(style: CharacterStyle?): CharSequence = secondaryText
}

class AutocompleteSessionToken private constructor(private val token: String) : Serializable {
    override fun toString() = token

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}

class RectangularBounds private constructor(val southwest: LatLng, val northeast: LatLng) : Serializable {
    companion object {
        @JvmStatic
        fun newInstance(bounds: LatLngBounds) = RectangularBounds(bounds.southwest, bounds.northeast)

        @JvmStatic
        fun newInstance(southwest: LatLng, northeast: LatLng) = RectangularBounds(southwest, northeast)
    }
}

enum class TypeFilter { ADDRESS }
