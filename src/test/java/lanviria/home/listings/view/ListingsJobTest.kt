package lanviria.home.listings.view

import android.os.Looper
import androidx.work.ListenableWorker
import com.mypopsy.android.R
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.listing.sync.SyncRemoteListingsWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import testsupport.forgetEarlierWorkManager
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ListingsJobTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled:
    // this test's application gets its own, which holds the sync until it is run here.
    init {
        forgetEarlierWorkManager()
    }

    private val app = RuntimeEnvironment.getApplication() as LanviriaApp
    private val main = shadowOf(Looper.getMainLooper())

    /**
     * Signing in queues the pull of my listings; once it has run, the Listings tab shows them all,
     * and the Published filter leaves out the one the owner unpublished.
     */
    @Test
    fun myListingsArePulledAndFiltered() {
        TestLanviriaApp.backend!!.state.listings["l2"]!!.data.put("state", "UNPUBLISHED")
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        repeat(300) { if (signIn.valueCount() == 0) { main.idle(); Thread.sleep(20) } }
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncRemoteListingsWorker::class.java))

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.bottomNavigation.selectedItemId = R.id.tab_listings
        main.idle()
        val listings = home.supportFragmentManager.fragments.filterIsInstance<ListingsFragment>().single()
        val shown = { listings.listingsAdapter.currentList.orEmpty().map { it.title }.sorted() }
        repeat(300) { if (shown().size < 2) { main.idle(); Thread.sleep(20) } }
        assertEquals(listOf("Phone 12 128GB", "Wooden table"), shown())

        listings.binding.btnFilter.performClick()
        main.idle()
        listings.filtersBinding.txtPublishedListings.performClick()
        repeat(300) { if (shown().size != 1) { main.idle(); Thread.sleep(20) } }
        assertEquals(listOf("Phone 12 128GB"), shown())
        assertEquals(app.getString(R.string.filter_listings_published), listings.binding.toolbar.title)

        // Back first clears the filter, then leaves the screen.
        home.onBackPressed()
        assertEquals(app.getString(R.string.title_listings), listings.binding.toolbar.title)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}

