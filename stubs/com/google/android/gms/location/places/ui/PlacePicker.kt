// Stand-in for the old Places API's PlacePicker (com.google.android.gms.location.places is not
// served). Google's picker screen is not rebuilt: the intent names it by action, and a result
// carries the chosen place's name, address, coordinates and country as extras.
package com.google.android.gms.location.places.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.places.Place
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

object PlacePicker {

    const val ACTION = "com.google.android.gms.location.places.ui.PICK_PLACE"

    /** Null when the result carries no coordinates. */
    @JvmStatic
    fun getPlace(context: Context, intent: Intent): Place? {
        if (!intent.hasExtra("latitude")) return null
        val latLng = LatLng(intent.getDoubleExtra("latitude", 0.0), intent.getDoubleExtra("longitude", 0.0))
        return object : Place {
            override val name: CharSequence = intent.getStringExtra("name") ?: "${latLng.latitude}, ${latLng.longitude}"
            override val address: CharSequence? = intent.getStringExtra("address")
            override val latLng = latLng
            override val locale = intent.getStringExtra("country")?.let { Locale("", it) }
        }
    }

    class IntentBuilder {
        fun build(activity: Activity): Intent = Intent(ACTION)
    }
}
