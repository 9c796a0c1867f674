/*
 * Checks the application's background sync under Robolectric. It covers four things: signing in
 * queues the sync and fills the Room database with the user's listings; the sync scheduler queues
 * each unique work it offers, with the stored input and interval; starting twice keeps one
 * repeating cart cleaning; and the favourites worker built by the application's own worker factory
 * exchanges favourites with the backend. Every test begins with signedIn, which resets
 * WorkManager's static instance, gives the application a process name and a validated connection,
 * then waits for a basic sign-in. Work is then observed through WorkManager's futures or its work
 * database.
 */
package app.sync2

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.neovisionaries.i18n.CurrencyCode
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncFavoritesWorker
import lanviria.database.SyncStatus
import lanviria.listing.data.local.FavoriteDbo
import lanviria.listing.data.local.ListingPriceDbo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import testsupport.forgetEarlierWorkManager
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class BackgroundSyncTest {

    /**
     * WorkManager keeps its instance in static fields, which an earlier test's application filled:
     * they are emptied before this test's application starts. Under Robolectric the application has
     * no process name and no network, while WorkManager runs work only in the application's own
     * process, and the sync only on a validated connection: the application gets both.
     */
    private fun signedIn(email: String, password: String): LanviriaApp {
        forgetEarlierWorkManager()
        val app = RuntimeEnvironment.getApplication() as LanviriaApp
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) })
        // The sign-in result is turned into a future so that the wait below can poll it without
        // subscribing.
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential(email, password)).toFuture()
        // The sign-in finishes through main-looper callbacks, so the looper is advanced until the
        // future completes.
        idleUntil { signIn.isDone }
        // get rethrows a failed sign-in, so a test stops here rather than running signed out; the
        // one-second timeout only covers a future that idleUntil left unfinished.
        signIn.get(1, TimeUnit.SECONDS)
        return app
    }

    /** Job 39: signing in starts the sync, which brings the user's own listings into the database. */
    @Test
    fun theSyncStartedBySignInBringsTheUsersListingsIn() {
        val app = signedIn("ana@example.com", "secret1")
        // The returned future is re-read on each round below, because a WorkManager future only
        // holds the state at the moment it was asked.
        val remoteListings = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SyncRemoteListings")
        // Up to 200 rounds of 50 ms of main-looper time plus 50 ms of real time, about ten seconds
        // of each. The worker runs on WorkManager's threads while its callbacks land on the main
        // looper, so both clocks have to move.
        for (i in 0 until 200) {
            // single() throws if the unique name holds no work or more than one, so a duplicate
            // enqueue also fails the test.
            if (remoteListings.get().single().state.isFinished) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // The DAO read suspends, so it runs inside runBlocking.
        val listings = runBlocking { LanviriaApp.component.dumpDbUsecase.roomDatabase.roomListingsDao().all() }
        // The stand-in makes its seed listings in the same millisecond, and the table keys listings by creation time
        assertTrue(listings.isNotEmpty() && setOf("Phone 12 128GB", "Wooden table").containsAll(listings.map { it.title }))
        // Every stored listing must carry SYNCED; a single row still marked otherwise gives a set
        // of two statuses and fails.
        assertEquals(setOf(SyncStatus.SYNCED), listings.map { it.status }.toSet())
    }

    @Test
    fun theSchedulerQueuesTheSyncItPromises() {
        signedIn("ana@example.com", "secret1")
        val scheduler = LanviriaApp.component.dumpDbUsecase.syncScheduler
        // The cast gives access to workDatabase, which holds the stored WorkSpec of each request.
        val workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication()) as WorkManagerImpl
        // Room refuses queries on the main thread by default, so the work database is read on this
        // separate thread.
        val io = Executors.newSingleThreadExecutor()
        // Each call waits up to five seconds for WorkManager's answer about one unique work name.
        fun named(name: String) = workManager.getWorkInfosForUniqueWork(name).get(5, TimeUnit.SECONDS)
        // The stored WorkSpec carries the repeat interval and the input data that the assertions
        // below compare.
        fun spec(info: WorkInfo) = io.submit<WorkSpec> { workManager.workDatabase.workSpecDao().getWorkSpec(info.id.toString()) }.get()

        // startSync, the listing syncs and the user-info update are all enqueued before anything
        // is checked. The name list below therefore checks what the whole sequence leaves queued.
        scheduler.startSync()
        scheduler.syncListing(42, current = false)
        scheduler.enqueueUpdatedListing("l1")
        scheduler.scheduleUserInfoUpdate(name = "Ana Maria")

        // Names built from a listing key join it with a dash: listing 42 gives
        // "SyncNewListing-42", key "l1" gives "SyncUpdatedListing-l1".
        listOf("SyncCategoriesWorker", "SyncRemoteListings", "SyncFavoritesWorker", "SyncDeviceWorker",
            "SyncNewListing-42", "SyncUpdatedListing-l1", "ChangeUserBasicInfoWorker").forEach {
            // The work name is the failure message, so a missing or doubled work is named in the
            // report.
            assertEquals(it, 1, named(it).size)
        }
        val cleaning = workManager.getWorkInfosByTag("clean_cart").get(5, TimeUnit.SECONDS)
        // Every piece tagged clean_cart must repeat every eight hours, 28,800,000 ms. Any other
        // interval adds a second value to the set.
        assertEquals(setOf(TimeUnit.HOURS.toMillis(8)), cleaning.map { spec(it).intervalDuration }.toSet())
        assertEquals("l1", spec(named("SyncUpdatedListing-l1").single()).input.getString("extra_listing_key"))
        // Comparing the whole map also rules out any input key besides the user name.
        assertEquals(mapOf("extra_user_name" to "Ana Maria"), spec(named("ChangeUserBasicInfoWorker").single()).input.keyValueMap)

        // A ban or a sign-out clears every piece of work
        scheduler.clearWork()
        // Cancelled work counts as finished, so this holds once clearWork has cancelled everything
        // under the Listings-Sync tag.
        assertTrue(workManager.getWorkInfosByTag("Listings-Sync").get(5, TimeUnit.SECONDS).all { it.state.isFinished })
    }

    /** Starting the sync again, as each sign-in does, keeps a single cart cleaning repeating. */
    @Test
    fun aSecondStartKeepsOneCartCleaning() {
        val app = signedIn("ana@example.com", "secret1")
        // Sign-in has already started the sync once, so the cart cleaning has now been requested
        // three times in all.
        repeat(2) { LanviriaApp.component.dumpDbUsecase.syncScheduler.startSync() }
        // Three requests still leave one entry under the clean_cart tag.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag("clean_cart").get(5, TimeUnit.SECONDS).size)
    }

    /** A favourite marked on this device reaches the backend, and the backend's favourites come back stored. */
    @Test
    fun aFavouritesWorkerMadeByTheProgramsWorkerFactorySyncsWithTheBackend() {
        val app = signedIn("bruno@example.com", "secret2")
        val favorites = LanviriaApp.component.dumpDbUsecase.roomDatabase.favoritesDao()
        val io = Executors.newSingleThreadExecutor()
        // The favourite is inserted marked NEW, a local change the backend has not yet seen. The
        // write runs on io because Room rejects main-thread writes.
        io.submit { favorites.insert(FavoriteDbo("l1", "", emptyList(), SyncStatus.NEW, ListingPriceDbo(0f, CurrencyCode.BRL), "", "u2")) }.get()

        // The application's own factory builds the worker, so it gets the application's
        // dependencies rather than a bare reflective instance.
        val factory = app.workManagerConfiguration.workerFactory
        // The parameters are built by hand: the input asks for a FULL sync, the attempt count is
        // 0, and io serves as both background and task executor. The progress and foreground
        // updaters hand back futures that are never set.
        val params = WorkerParameters(UUID.randomUUID(), Data.Builder().putString("EXTRA_SYNC_TYPE", "FULL").build(), emptyList(),
            WorkerParameters.RuntimeExtras(), 0, io, WorkManagerTaskExecutor(io), factory,
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // The factory is tried first, with reflection as the fallback. The cast to Worker allows
        // calling the synchronous doWork directly.
        val worker = factory.createWorkerWithDefaultFallback(app, SyncFavoritesWorker::class.java.name, params) as Worker

        // doWork runs on io because it uses Room and the network.
        assertEquals(ListenableWorker.Result.success(), io.submit<ListenableWorker.Result> { worker.doWork() }.get())
        // blockingFirst takes the table's first emission. single() then requires exactly one
        // favourite, so the backend's copy must take the place of the local row rather than sit
        // beside it.
        val stored = io.submit<List<FavoriteDbo>> { favorites.all().blockingFirst() }.get().single()
        // The title comes from the backend's copy, and SYNCED shows that the upload went through.
        assertEquals("Phone 12 128GB" to SyncStatus.SYNCED, stored.title to stored.status)
    }
}
