package lanviria.listing.detail.view

import android.os.Looper
import android.widget.TextView
import com.mypopsy.android.R
import lanviria.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
}
