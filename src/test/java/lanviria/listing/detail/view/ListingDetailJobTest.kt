package lanviria.listing.detail.view

import android.os.Looper
import android.widget.TextView
import com.mypopsy.android.R
import lanviria.HomeActivity
import lanviria.app.TestLanviriaApp
import lanviria.util.SimpleTitleDescriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.StandInSession
import testsupport.idleUntil
import testsupport.waitFor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListingDetailJobTest {

    /** A visitor opens a listing from the home screen and sees it as the backend holds it. */
    @Test
    fun aVisitorSeesTheListingFromTheBackend() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ListingDetailActivity.start(home, "l2")
        val detail = Robolectric.buildActivity(ListingDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        var title: TextView? = null
        for (i in 0 until 100) {
            title = detail.supportFragmentManager.findFragmentById(detail.binding.containerDetails.id)?.view?.findViewById(R.id.txt_listing_title)
            if (!title?.text.isNullOrEmpty()) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        assertEquals("Wooden table", title?.text.toString())
    }

    /** A listing its seller deleted opens on the not-available screen. */
    @Test
    fun aDeletedListingShowsTheNotAvailableScreen() {
        StandInSession(TestLanviriaApp.backend!!, "ana@example.com", "secret1").api.deleteListing("l2").blockingAwait()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ListingDetailActivity.start(home, "l2")
        val detail = Robolectric.buildActivity(ListingDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val shown = waitFor {
            (detail.supportFragmentManager.findFragmentById(detail.binding.containerDetails.id) as? SimpleTitleDescriptionFragment)
                ?.view?.let { view -> listOf(R.id.txt_title, R.id.txt_description).map { view.findViewById<TextView>(it)?.text.toString() } }
        }
        assertEquals(listOf("Listing not available", "This listing was deleted by its seller."), shown)
        // the screen's animation loads from its URL and answers on the main looper a moment later
        val settled = System.currentTimeMillis() + 2_000
        idleUntil { System.currentTimeMillis() > settled }
    }
}
