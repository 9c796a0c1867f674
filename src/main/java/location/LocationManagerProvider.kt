package location

import android.content.Context
import android.location.LocationManager

internal class LocationManagerProvider(private val context: Context) {
    /**
     * Resolved once on first access; null if the service isn't a LocationManager.
     */
    val locationManager by lazy {
        context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
    }
}
