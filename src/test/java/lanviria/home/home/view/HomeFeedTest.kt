package lanviria.home.home.view

import android.content.Intent
import android.os.Looper
import java.time.Duration
import lanviria.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    private fun <T> waitFor(value: () -> T?): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    /** Without the location permission the feed's priority card asks for it, and a tap opens its link. */
    @Test
    fun theFeedAsksForTheLocationAndItsCardOpensThePermissionLink() {
        val app = RuntimeEnvironment.getApplication()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val feed = waitFor { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }!!
        val card = feed.binding.viewPriority
        assertEquals("Share your location", waitFor { card.txtTitle.text.toString().takeIf { card.root.isShown && it.isNotEmpty() } })

        card.root.performClick()
        assertEquals("app://app.shop.example/location_permissions", shadowOf(home).nextStartedActivity?.dataString)
    }
}
