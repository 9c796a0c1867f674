package lanviria.app

import com.google.firebase.FirebaseApp
import lanviria.backend.BaseUrl
import standin.backend.BackendStandIn

/**
 * Robolectric's stand-in for LanviriaApp under test (it picks Test + the application's name): on a
 * device FirebaseInitProvider starts Firebase before the application, which Robolectric does not do.
 * Each test's application talks to a fresh backend stand-in on loopback, through the base URL setting.
 */
class TestLanviriaApp : LanviriaApp() {
    override fun onCreate() {
        backend?.close()
        backend = BackendStandIn.start().also { System.setProperty(BaseUrl.PROPERTY, it.url()) }
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }

    companion object {
        /** The backend stand-in of the running test's application. */
        @JvmStatic
        var backend: BackendStandIn? = null
            private set
    }
}
