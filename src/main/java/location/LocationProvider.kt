package location

import android.content.Context
import analytics.AnalyticsTracker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import lanviria.app.LanviriaApp

class LocationProvider(val context: Context,
                       val analytics: AnalyticsTracker) {

    /**
     * Created on first access from LanviriaApp.component rather than from the context field.
     */
    val fusedClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(LanviriaApp.component)
    }

    /**
     * Requests a single low-power fix. The same instance is reused for the settings check.
     */
    val locationRequest: LocationRequest by lazy {
        LocationRequest().apply {
            setPriority(LocationRequest.PRIORITY_LOW_POWER)
            setNumUpdates(1)
        }
    }
}
