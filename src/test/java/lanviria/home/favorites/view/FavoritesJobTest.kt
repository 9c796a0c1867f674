package lanviria.home.favorites.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.work.ListenableWorker
import app.navigation.MainTab
import com.mypopsy.android.R
import favorites.ui.SendMessageAction
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncFavoritesWorker
import lanviria.conversation.view.ConversationActivity
import lanviria.listing.detail.view.ListingDetailActivity
import lanviria.listing.detail.view.PublishedListingDetailFragment
import lanviria.profile.myProfile.view.UserSectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import section.UserSection
import testsupport.StandInSession
import testsupport.forgetEarlierWorkManager
import testsupport.idleUntil
import testsupport.runQueuedWork
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FavoritesJobTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled, and
    // its worker factory would make the favourites worker on that application's database and session:
    // this test's application gets its own.
    init {
        forgetEarlierWorkManager()
    }

    private val app = RuntimeEnvironment.getApplication() as LanviriaApp
    private val from = Robolectric.buildActivity(Activity::class.java).setup().get()

    /** Signs Ana in and runs the favourites sync that the sign-in queues. */
    private fun signIn() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() + signIn.errorCount() > 0 }
        signIn.assertNoErrors()
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncFavoritesWorker::class.java))
    }

    /** Opens Ana's favourites section, once it shows a favourite. */
    private fun openFavorites(): FavoritesFragment {
        UserSectionActivity.start(from, UserSection.FAVORITES)
        val section = Robolectric.buildActivity(UserSectionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val favorites = waitFor { section.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().singleOrNull() }!!
        idleUntil { !favorites.favoritesAdapter.currentList.isNullOrEmpty() }
        return favorites
    }

    /** A favourite Ana saved is synced down and shown in her favourites, under the listing's owner. */
    @Test
    fun theFavouritesSectionShowsTheSyncedFavourites() {
        StandInSession(TestLanviriaApp.backend!!, "ana@example.com", "secret1").api.addFavorite("l3").blockingAwait()
        signIn()
        val favorites = openFavorites()
        assertEquals(listOf("Laptop 14 inch" to "u2"), favorites.favoritesAdapter.currentList?.map { it.title to it.ownerKey.name() })
    }

    /**
     * Job 12: the heart on a listing marks it, and the work it queues takes it to the backend; unmarked from the
     * favourites, it leaves the list and the backend.
     */
    @Test
    fun aFavouriteMarkedOnAListingAndUnmarkedIsSyncedToTheBackend() {
        val ana = StandInSession(TestLanviriaApp.backend!!, "ana@example.com", "secret1").api
        fun remote() = ana.getFavorites(20).blockingGet().results.map { it.listing.key.name() }
        signIn()
        ListingDetailActivity.start(from, "l3")
        val detail = Robolectric.buildActivity(ListingDetailActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val listing = waitFor {
            detail.supportFragmentManager.fragments.filterIsInstance<PublishedListingDetailFragment>().singleOrNull()?.takeIf { it.binding.btnFavorite.hasOnClickListeners() }
        }!!
        listing.binding.btnFavorite.performClick()
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncFavoritesWorker::class.java) { it.input.getString("EXTRA_SYNC_TYPE") == "NEW" })
        assertEquals(listOf("l3"), remote())

        val favorites = openFavorites()
        assertEquals(listOf("Laptop 14 inch"), favorites.favoritesAdapter.currentList?.map { it.title })
        favorites.binding.recyclerFavorites.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.btn_favorite).performClick()
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncFavoritesWorker::class.java) { it.input.getString("EXTRA_SYNC_TYPE") == "DELETED" })
        idleUntil { favorites.favoritesAdapter.currentList.isNullOrEmpty() }
        assertEquals(emptyList<String>(), favorites.favoritesAdapter.currentList.orEmpty().map { it.title })
        assertEquals(emptyList<String>(), remote())
    }

    /** A first message sent from the favourites tab opens its conversation once: turning the screen doesn't open it again. */
    @Test
    fun aMessageSentFromTheFavouritesOpensItsConversationOnce() {
        StandInSession(TestLanviriaApp.backend!!, "ana@example.com", "secret1").api.addFavorite("l3").blockingAwait()
        signIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup()
        fun favorites() = home.get().supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().singleOrNull()?.takeIf { it.isResumed }
        fun conversationsOpened() = generateSequence { shadowOf(app).nextStartedActivity }.count { it.component?.className == ConversationActivity::class.java.name }
        home.get().binding.bottomNavigation.selectedItemId = home.get().binding.bottomNavigation.menu.getItem(MainTab.FAVORITES.ordinal).itemId
        val favorites = waitFor { favorites()?.takeIf { !it.favoritesAdapter.currentList.isNullOrEmpty() } }!!
        SendMessageAction(favorites, favorites.favoritesAdapter.currentList!![0]!!) {}("Is it still for sale?")
        assertEquals(1, waitFor { conversationsOpened().takeIf { it > 0 } })
        home.recreate()
        waitFor { favorites()?.takeIf { it !== favorites } }!!
        assertEquals(0, conversationsOpened())
    }
}
