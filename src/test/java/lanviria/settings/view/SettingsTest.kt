/*
 * Drives the settings screen end to end under Robolectric against the app's component. A user is
 * signed in through the session manager, SettingsActivity is built, and the main looper is idled
 * so SettingsPreferencesFragment is attached to R.id.fragment_settings. Preferences are then found
 * by key and clicked. Outcomes are read from a fresh activity, from SharedPreferences, from the
 * fragment manager's dialogs, from the session and from the test backend's state. Asynchronous
 * work is waited on by idling the main looper, either directly or through the idleUntil and
 * waitFor helpers.
 */
package lanviria.settings.view

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.email.EmailConfirmationDialog
import com.mypopsy.android.R
import forgotpassword.ForgotPasswordDialogFragment
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncDeviceWorker
import navigation.Intents
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.idleUntil
import testsupport.runQueuedWork
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Builds a new SettingsActivity from the given intent on each call, so a second call reads the
     * switch as restored from storage and not from the view that was clicked. Idling the looper
     * lets the preference fragment finish attaching before the lookup, and the !! fails the test
     * if the key is absent.
     */
    private fun showActivitySwitch(intent: Intent): SwitchPreference {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.fragment_settings) as SettingsPreferencesFragment
        return fragment.findPreference("pref_show_activity")!!
    }

    /** The drawer opens the settings; a signed-in user's choice to hide the activity is read back. */
    @Test
    fun theShowActivitySettingIsKeptAndReadBack() {
        var signedIn = false
        LanviriaApp.component.sessionManager.signInWithEmail("ana@example.com").subscribe({ signedIn = true }, { throw it })
        // Polls at most 500 times. Each round advances the main looper by 50 ms of clock time and
        // sleeps 40 ms of real time, so work on other threads can post its result. The loop stops
        // as soon as the success callback has run.
        for (i in 0 until 500) {
            if (signedIn) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(40)
        }
        assertTrue(signedIn)
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        home.drawerBinding.btnSettings.performClick()
        // The drawer button is expected to start SettingsActivity, and this recorded intent is
        // reused below so the settings screen opens exactly as the drawer asked.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent?.component?.className)

        val switch = showActivitySwitch(intent)
        assertTrue(switch.isEnabled && switch.isChecked)
        switch.performClick()
        assertFalse(showActivitySwitch(intent).isChecked)
        // getBoolean defaults to true here, so false can only come from a value the click stored
        // in the preferences file.
        assertFalse(app.getSharedPreferences("preferences", 0).getBoolean("pref_show_activity", true))
    }

    /**
     * Change password: the dialog comes with the user's e-mail; submitting it sends the reset, signs
     * the user out and asks for the e-mail confirmation.
     */
    @Test
    fun changingThePasswordSendsTheResetAndSignsOut() {
        val auth = LanviriaApp.component().sessionManager
        var signedIn: Any? = null
        // Both the result and the error are stored, so idleUntil ends whichever way the sign-in
        // finishes, and the assertions below then show which.
        auth.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({ signedIn = it }, { signedIn = it })
        idleUntil { signedIn != null }
        // Runs any queued SyncDeviceWorker work before the settings screen is built.
        runQueuedWork(SyncDeviceWorker::class.java)
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.fragment_settings) as SettingsPreferencesFragment
        fragment.findPreference<Preference>("settings_change_password")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails if the click showed no dialog of this type or more than one.
        val dialog = settings.supportFragmentManager.fragments.filterIsInstance<ForgotPasswordDialogFragment>().single()
        assertEquals("ana@example.com", dialog.requireView().findViewById<android.widget.EditText>(R.id.edit_forgot)!!.text.toString())
        dialog.requireView().findViewById<View>(R.id.btn_submit)!!.performClick()
        // Waits until the submit's work has completed far enough to show the confirmation dialog.
        idleUntil { settings.supportFragmentManager.fragments.any { it is EmailConfirmationDialog } }

        assertTrue(settings.supportFragmentManager.fragments.any { it is EmailConfirmationDialog })
        assertFalse(dialog.isAdded)
        assertNull(auth.session.user)
        // The reset is also checked on the backend side: exactly one reset token was issued for
        // user u1.
        assertEquals(1, TestLanviriaApp.backend!!.state.resetTokensOf("u1").size)
    }

    /**
     * Rate the app: each tap leads to the review, here (no Google Play services) the store page, also
     * once the user has answered an earlier ask.
     */
    @Test
    fun rateTheAppLeadsToTheReviewOnEachTap() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.supportFragmentManager.findFragmentById(R.id.fragment_settings) as SettingsPreferencesFragment
        val rate = fragment.findPreference<Preference>("pref_rate_lanviria")!!
        rate.performClick()
        // Only the started intent's data is compared, so the check holds whatever action or flags
        // that intent carries.
        assertEquals(Intents.playStoreIntent().data, waitFor { shadowOf(settings).nextStartedActivity }?.data)

        // The earlier ask's dialog was answered with a review
        fragment.appRateManager.appRatingRepository.prefs.edit().putBoolean("has_reviewed", true).apply()
        // apply() updates the in-memory preferences at once, so this second tap already sees
        // has_reviewed set and must still reach the store.
        rate.performClick()
        assertEquals(Intents.playStoreIntent().data, waitFor { shadowOf(settings).nextStartedActivity }?.data)
    }
}
