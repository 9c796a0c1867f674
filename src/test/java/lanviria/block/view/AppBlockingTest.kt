/*
 * Checks the two ways the app gets blocked, each of which starts AppBlockedActivity with a
 * BlockReason extra. One is a remote-config min_version above this build; the other is a sign-in
 * answer for a banned account. fetchMinVersion sets server values on FirebaseRemoteConfig under
 * Robolectric, runs the program's own fetch and activate, and returns the next activity the
 * application started. The remote values and the static LanviriaApp.appBlock outlive a test, so
 * unblock resets both after every test.
 */
package lanviria.block.view

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import block.BlockReason
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppBlockingTest {

    /**
     * A getter rather than a stored field, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun unblock() {
        // Remote values and the block flag are process-wide; left in place, a blocked state would
        // carry over into the next test.
        FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
        LanviriaApp.appBlock = false to null
    }

    /** The remote config's fetch, as the program runs it, with the given min_version on the server. */
    private fun fetchMinVersion(minVersion: String): Intent? {
        // The configuration fetches once as it is made: that fetch must not land after the test.
        val made = System.currentTimeMillis()
        // Reading remoteConfiguration creates it if needed, and creating it starts its own first
        // fetch.
        val configuration = LanviriaApp.component.remoteConfiguration
        val remote = FirebaseRemoteConfig.getInstance()
        // Sleeps only while the last fetch predates made, for at most 100 × 20 ms = 2 s.
        for (i in 0 until 100) if (remote.info.fetchTimeMillis < made) Thread.sleep(20)
        remote.setRemoteValues(mapOf("min_version" to minVersion))
        // fetchAndActivateRc is suspending, so runBlocking returns only after the new min_version
        // has been fetched and acted on.
        runBlocking { configuration.fetchAndActivateRc() }
        // The block screen is started through the main looper, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the application started nothing, which is the unblocked case.
        return shadowOf(app).nextStartedActivity
    }

    /** A min_version above this build opens the update screen, which Back does not close. */
    @Test
    fun aMinVersionAboveThisBuildOpensTheUpdateScreen() {
        val started = fetchMinVersion("6010800")
        assertEquals(AppBlockedActivity::class.java.name, started?.component?.className)
        assertEquals(BlockReason.APP_OUTDATED, started?.getSerializableExtra("extra_block_type"))

        // Launches the block screen with the very intent the app started, so its extra selects the
        // update texts.
        val blocked = Robolectric.buildActivity(AppBlockedActivity::class.java, started).setup().get()
        assertEquals(app.getString(R.string.title_app_blocked_update), blocked.binding.primaryText.text.toString())
        // The screen's button opens the app's store page as a view intent, checked through its
        // data string.
        blocked.binding.button.performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.marketplace",
            shadowOf(blocked).nextStartedActivity?.dataString)
        // Back on the block screen is consumed, so the activity stays open.
        blocked.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertFalse(blocked.isFinishing)
    }

    /** Once blocked, the launcher's splash opens nothing but the update screen. */
    @Test
    fun aBlockedAppsSplashOpensNothing() {
        fetchMinVersion("6010800")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
        val opened = mutableListOf<String?>()
        // Thirty rounds of 100 ms looper time let the splash's delayed routing run. Each round
        // drains every started intent, because nextStartedActivity hands them out one at a time
        // and returns null when none are left, which ends the sequence.
        for (i in 0 until 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            generateSequence { shadowOf(splash).nextStartedActivity }.forEach { opened += it.component?.className }
            Thread.sleep(10)
        }
        // Anything other than the block screen fails; having nothing started at all also passes.
        assertEquals(emptyList<String>(), opened.filter { it != AppBlockedActivity::class.java.name })
    }

    /** This build's own version keeps the app open. */
    @Test
    fun aMinVersionUpToThisBuildDoesNotBlock() {
        assertNull(fetchMinVersion("6010700"))
        // isAppBlocked reflects the appBlock state that the fetch left alone.
        assertFalse(LanviriaApp.isAppBlocked)
    }

    /** A banned account's sign-in answer blocks the app with the ban screen. */
    @Test
    fun aBannedAccountGetsTheBanScreen() {
        // The ban flag is set on the backend's own account record, so the next sign-in answer
        // reports it.
        TestLanviriaApp.backend!!.state.accounts.values.first { it.email == "ana@example.com" }.banned = true
        // Both callbacks ignore the outcome; only the activity the answer starts is checked.
        LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).subscribe({}, {})
        var started: Intent? = null
        // Polls for up to 250 × 20 ms, idling the looper each round so the start is delivered.
        for (i in 0 until 250) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(app).nextStartedActivity
            if (started != null) break
            Thread.sleep(20)
        }
        assertEquals(BlockReason.USER_BANNED, started?.getSerializableExtra("extra_block_type"))

        val blocked = Robolectric.buildActivity(AppBlockedActivity::class.java, started).setup().get()
        assertEquals(app.getString(R.string.title_app_blocked_ban), blocked.binding.primaryText.text.toString())
    }
}
