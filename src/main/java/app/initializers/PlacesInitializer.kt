/*
 * Initializes the Places SDK with the application and the key string given in the call.
 */
package app.initializers

import android.app.Application
import com.google.android.libraries.places.api.Places

class PlacesInitializer : AsyncAppInitializer {
  override val name: String
    get() = "PlacesInitializer"

  override fun init(application: Application) {
    Places.initialize(application, "YOUR_PLACES_API_KEY")
  }
}
