/*
 * Follows a featured web link from DeepLinkActivity to FeaturedActivity and waits for the search
 * results fragment inside it to show listings. The fine location permission is granted first. The
 * wait polls up to 1000 times, 50 ms of main-looper time plus a 10 ms real sleep per round,
 * reading titles from the adapter's snapshot until there are some.
 */
package lanviria.search.featured.view

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import lanviria.deeplinks.DeepLinkActivity
import lanviria.search.results.view.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FeaturedJobTest {

    /** A featured link with a seller and a tag shows that seller's listings with the tag, and no others. */
    @Test
    fun aFeaturedLinkShowsTheSellersListingsNarrowedByItsTag() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.marketplace.example/featured/u2?tag=GB"))
        val deepLink = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // The start may be recorded on the deep link activity or on the application, depending on
        // which context started it.
        val started = shadowOf(deepLink).nextStartedActivity ?: shadowOf(app).nextStartedActivity
        assertEquals(FeaturedActivity::class.java.name, started.component?.className)

        val featured = Robolectric.buildActivity(FeaturedActivity::class.java, started).setup().get()
        var titles: List<String>? = null
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // as? gives null while the fragment is not in the container yet, and the loop keeps
            // polling.
            val results = featured.supportFragmentManager.findFragmentById(featured.binding.containerResults.id) as? SearchFragment
            titles = results?.resultsAdapter?.snapshot()?.items?.map { it.title }
            if (!titles.isNullOrEmpty()) break
            Thread.sleep(10)
        }
        // Only the one listing of seller u2 with tag GB; titles stays null if the loop runs out.
        assertEquals(listOf("Laptop 14 inch"), titles)
    }
}
