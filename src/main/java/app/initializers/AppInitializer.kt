/*
 * Startup step contract: a log name plus an init taking the Application.
 */
package app.initializers

import android.app.Application

interface AppInitializer {

  val name: String

  fun init(application: Application)
}
