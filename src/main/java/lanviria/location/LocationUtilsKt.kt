/*
 * Extension functions convert a Places Place into the app's Position and a geocoded Address into a
 * platform Location.
 */
@file:JvmName("LocationUtilsKt")

package lanviria.location

import android.location.Address
import android.location.Location
import com.google.android.gms.location.places.Place
import com.neovisionaries.i18n.CountryCode
import lanviria.models.core.Position

fun Place.toPosition(countryCode: CountryCode): Position {
    return Position.builder()
        .address(name.toString())
        .location(latLng.latitude, latLng.longitude)
        .radius(3000)
        .country(countryCode)
        .build()
}

fun Address.toLocation(): Location {
    return Location("Locale").also {
        it.latitude = latitude
        it.longitude = longitude
        // The fix is stamped with the current time, since Address carries no timestamp.
        it.time = System.currentTimeMillis()
        it.accuracy = 3.8E8f
    }
}
