/*
 * Checks how DeepLinkActivity routes VIEW intents. Each test builds the activity with a link URI,
 * runs the main looper, and reads from the activity's shadow which activities it started. A web
 * listing link must start both the detail and home screens and then finish. A home link in the app
 * scheme must start HomeActivity, which is then built from that intent to check which tab its view
 * pager shows.
 */
package lanviria.deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.navigation.MainTab
import lanviria.HomeActivity
import lanviria.listing.detail.view.ListingDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    private fun open(link: String): DeepLinkActivity {
        val activity = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        // Idling the main looper runs any work the activity posted during setup, so the activities
        // it starts are recorded before the test reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** A listing's web link opens its detail on top of the home screen, and the link screen closes. */
    @Test
    fun aListingLinkBuildsTheTaskStackWithHomeBelowTheDetail() {
        val activity = open("https://www.marketplace.example/item/abc123")
        // The detail intent is expected to come out before the home intent.
        val detail = shadowOf(activity).nextStartedActivity
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home?.component?.className)
        assertEquals(ListingDetailActivity::class.java.name, detail?.component?.className)
        assertEquals("abc123", detail?.getStringExtra("extra_listing_key"))
        assertTrue(activity.isFinishing)
    }

    /** An in-app link to the home favourites opens the home screen on its favourites tab. */
    @Test
    fun theHomeFavoritesLinkOpensHomeOnTheFavoritesTab() {
        val started = shadowOf(open("app://lanviria/home_favorites")).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started?.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, started).setup().get()
        // The favourites tab is identified by its ordinal, which must match the view pager's
        // current position.
        assertEquals(MainTab.FAVORITES.ordinal, home.binding.viewPager.currentItem)
    }
}
