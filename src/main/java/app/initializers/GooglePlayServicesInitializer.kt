/*
 * Async startup step that hands the application to PlayServices.initialize and keeps no state.
 */
package app.initializers

import android.app.Application
import playservices.PlayServices

/**
 * Initializes google play services.
 */
class GooglePlayServicesInitializer : AsyncAppInitializer {
  override val name: String
    get() = "GooglePlayServicesInitializer"

  override fun init(application: Application) {
    PlayServices.initialize(application)
  }
}
