package lanviria.app

import com.google.firebase.FirebaseApp

/**
 * Robolectric's stand-in for LanviriaApp under test (it picks Test + the application's name): on a
 * device FirebaseInitProvider starts Firebase before the application, which Robolectric does not do.
 */
class TestLanviriaApp : LanviriaApp() {
    override fun onCreate() {
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
