package playservices

import android.content.Context
import com.google.android.gms.maps.MapsInitializer

/** Google Play services set-up at start: the maps the screens show are initialised once. */
object PlayServices {
    fun initialize(context: Context) {
        MapsInitializer.initialize(context)
    }
}
