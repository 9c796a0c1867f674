package lanviria.home.favorites.view

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.mypopsy.android.R
import com.neovisionaries.i18n.CurrencyCode
import favorites2.MarkFavoriteRunnable
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncFavoritesWorker
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoriteDbo
import lanviria.listing.data.local.ListingPriceDbo
import lanviria.profile.myProfile.view.UserSectionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import section.UserSection
import testsupport.StandInSession
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class FavoritesJobTest {

    private val io = Executors.newSingleThreadExecutor()

    /** Signs Ana in and opens her favourites section; `sync` runs the favourites worker that the program's factory makes. */
    private fun openFavorites(): Pair<FavoritesFragment, () -> Unit> {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        while (signIn.valueCount() + signIn.errorCount() == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        signIn.assertNoErrors()
        val app = RuntimeEnvironment.getApplication() as LanviriaApp
        val factory = app.workManagerConfiguration.workerFactory
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString("EXTRA_SYNC_TYPE", "FULL").build(),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, io, WorkManagerTaskExecutor(io), factory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        val worker = factory.createWorkerWithDefaultFallback(app, SyncFavoritesWorker::class.java.name, params) as Worker
        val settle = { repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(100) } }
        val sync = {
            settle()
            assertEquals(ListenableWorker.Result.success(), io.submit<ListenableWorker.Result> { worker.doWork() }.get())
            settle()
        }
        sync()
        val from = Robolectric.buildActivity(Activity::class.java).setup().get()
        UserSectionActivity.start(from, UserSection.FAVORITES)
        val section = Robolectric.buildActivity(UserSectionActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        settle()
        return section.supportFragmentManager.fragments.filterIsInstance<FavoritesFragment>().single() to sync
    }

    /** A favourite Ana saved is synced down and shown in her favourites. */
    @Test
    fun theFavouritesSectionShowsTheSyncedFavourites() {
        StandInSession(TestLanviriaApp.backend!!, "ana@example.com", "secret1").api.addFavorite("l3").blockingAwait()
        val (favorites, _) = openFavorites()
        assertEquals(listOf("Laptop 14 inch"), favorites.favoritesAdapter.currentList?.map { it.title })
    }

    /** A favourite marked on the device reaches the backend; unmarked from the list, it leaves both. */
    @Test
    fun aFavouriteMarkedAndUnmarkedIsSyncedToTheBackend() {
        val ana = StandInSession(TestLanviriaApp.backend!!, "ana@example.com", "secret1").api
        val (favorites, sync) = openFavorites()
        val laptop = FavoriteDbo("l3", "Laptop 14 inch", emptyList(), SyncStatus.NEW, ListingPriceDbo(1500f, CurrencyCode.BRL), "", "u2")
        io.submit(MarkFavoriteRunnable(favorites.favoritesViewModel.repository, true, laptop)::run).get()
        sync()
        assertEquals(listOf("l3"), ana.getFavorites(20).blockingGet().results.map { it.listing.key.name() })
        assertEquals(listOf("Laptop 14 inch"), favorites.favoritesAdapter.currentList?.map { it.title })

        favorites.binding.recyclerFavorites.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.btn_favorite).performClick()
        sync()
        assertEquals(emptyList<String>(), favorites.favoritesAdapter.currentList?.map { it.title })
        assertEquals(emptyList<String>(), ana.getFavorites(20).blockingGet().results.map { it.listing.key.name() })
    }
}
