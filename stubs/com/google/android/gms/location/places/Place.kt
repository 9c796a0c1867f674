// Stand-in for the old Places API's Place (com.google.android.gms.location.places is not served):
// the members the app calls.
package com.google.android.gms.location.places

import com.google.android.gms.maps.model.LatLng
import java.util.Locale

interface Place {
    val name: CharSequence
    val address: CharSequence?
    val latLng: LatLng
    val locale: Locale?
}
