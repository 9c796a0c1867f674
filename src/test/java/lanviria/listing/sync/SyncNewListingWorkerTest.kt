package lanviria.listing.sync

import android.os.Looper
import androidx.work.ListenableWorker
import app.listing3.SubmitListingItem
import country.Country
import java.util.Currency
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.backend.model.Image
import lanviria.database.DatabaseModule
import lanviria.database.SyncStatus
import lanviria.location.data.remote.PositionDto
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import testsupport.forgetEarlierWorkManager
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SyncNewListingWorkerTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled:
    // this test's application gets its own, which holds the sync until it is run here.
    init {
        forgetEarlierWorkManager()
    }

    private val app = RuntimeEnvironment.getApplication() as LanviriaApp
    private val local = DatabaseModule.provideDb(app, emptyMap()).roomListingsDao()

    /** Posts the draft as the wizard does, then runs its queued sync through the program's WorkerFactory. */
    private fun postAndSync(draft: SubmitListingItem): ListenableWorker.Result {
        LanviriaApp.component.postListingUsecase.postListing(draft, false).blockingAwait()
        return runQueuedWork(SyncNewListingWorker::class.java) {
            runBlocking { local.byId(it.input.getLong("extra_listing_id", -1)) }?.title == draft.title
        }
    }

    /**
     * A listing the backend refuses stays on the device marked with the reason, and the work ends;
     * one that cannot reach the backend stays new and the work is retried.
     */
    @Test
    fun aRefusedListingIsMarkedErroredAndAnUnreachableBackendRetries() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        repeat(300) { if (signIn.valueCount() == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val lamp = SubmitListingItem(title = "Lamp", categoryId = "", price = "35", currency = Currency.getInstance("BRL"),
            images = mutableListOf(Image(TestLanviriaApp.backend!!.url() + "images/none")), position = PositionDto(-23.55, -46.63, Country.BR))

        assertEquals(ListenableWorker.Result.success(), postAndSync(lamp))
        val refused = runBlocking { local.all() }.single { it.title == "Lamp" }
        assertEquals(SyncStatus.ERROR, refused.status)
        assertTrue(refused.errorReason!!.contains("CATEGORY_REQUIRED"))

        TestLanviriaApp.backend!!.close()
        assertEquals(ListenableWorker.Result.retry(), postAndSync(lamp.copy(title = "Chair", categoryId = "home")))
        assertEquals(SyncStatus.NEW, runBlocking { local.all() }.single { it.title == "Chair" }.status)
    }
}
