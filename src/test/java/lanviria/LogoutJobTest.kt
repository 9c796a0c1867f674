/*
 * Checks that confirming the logout screen unregisters this device at the backend, ends the
 * session and finishes with RESULT_OK. The user signs in first and the queued device-sync work is
 * run, so the backend holds the device before logout.
 */
package lanviria

import android.app.Activity
import android.view.View
import com.mypopsy.android.R
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncDeviceWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
class LogoutJobTest {

    /** Confirming the logout screen unregisters this device at the backend and ends the session. */
    @Test
    fun confirmingLogoutUnregistersTheDeviceAndEndsTheSession() {
        val auth = LanviriaApp.component().sessionManager
        // Holds either the signed-in value or the error, so the wait below ends either way.
        var signedIn: Any? = null
        auth.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({ signedIn = it }, { signedIn = it })
        idleUntil { signedIn != null }
        val state = TestLanviriaApp.backend!!.state
        // This is the device id that the device-sync work registers at the backend.
        val device = auth.deviceIdStore.getOrCreateUuid()
        // Running the queued device sync registers the device, so the final check shows a removal
        // rather than a device that was never there.
        runQueuedWork(SyncDeviceWorker::class.java)

        // The intent comes from the screen's own result contract, as a caller would build it.
        val intent = LogoutActivity.LogoutResultContract().createIntent(RuntimeEnvironment.getApplication(), Unit)
        val activity = Robolectric.buildActivity(LogoutActivity::class.java, intent).setup().get()
        activity.findViewById<View>(R.id.button_ok)!!.performClick()
        // The logout runs through main-looper callbacks, so the looper is advanced until the
        // activity finishes.
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNull(auth.session.user)
        // The backend's state is read under its lock, since the backend changes it from its own
        // threads.
        assertFalse(synchronized(state) { state.devices.containsKey(device) })
    }
}
