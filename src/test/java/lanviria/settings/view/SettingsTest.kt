package lanviria.settings.view

import android.content.Intent
import android.os.Looper
import androidx.preference.SwitchPreference
import com.mypopsy.android.R
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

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
        for (i in 0 until 500) {
            if (signedIn) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(40)
        }
        assertTrue(signedIn)
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        home.drawerBinding.btnSettings.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent?.component?.className)

        val switch = showActivitySwitch(intent)
        assertTrue(switch.isEnabled && switch.isChecked)
        switch.performClick()
        assertFalse(showActivitySwitch(intent).isChecked)
        assertFalse(app.getSharedPreferences("preferences", 0).getBoolean("pref_show_activity", true))
    }
}
