package lanviria.listing.edit.view

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import com.google.android.gms.maps.model.LatLng
import com.mypopsy.android.R
import java.io.File
import kotlinx.coroutines.runBlocking
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.database.DatabaseModule
import lanviria.database.SyncStatus
import lanviria.listing.sync.SyncDeletedListingWorker
import lanviria.listing.sync.SyncRemoteListingsWorker
import lanviria.listing.sync.SyncUpdatedListingWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.forgetEarlierWorkManager
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class EditListingJobTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled:
    // this test's application gets its own, which holds the sync until it is run here.
    init {
        forgetEarlierWorkManager()
    }

    private val app = RuntimeEnvironment.getApplication() as LanviriaApp
    private val main = shadowOf(Looper.getMainLooper())
    private val backend = TestLanviriaApp.backend!!
    private lateinit var home: HomeActivity

    /** Ana signs in and her listings reach the device. */
    @Before
    fun signInWithMyListings() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        repeat(300) { if (signIn.valueCount() == 0) { main.idle(); Thread.sleep(20) } }
        assertEquals(ListenableWorker.Result.success(), runQueued(SyncRemoteListingsWorker::class.java))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    }

    /**
     * Opens the editor on the listing as the program does, then runs the work the program queued for
     * this worker and listing through its WorkerFactory, as WorkManager does once online.
     */
    private fun runQueued(worker: Class<out CoroutineWorker>, key: String? = null, action: (EditListingFragment) -> Unit = {}): ListenableWorker.Result {
        if (key != null) {
            EditListingActivity.start(home, null, key)
            val editor = Robolectric.buildActivity(EditListingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
            val fragment = editor.currentFragment as EditListingFragment
            repeat(300) { if (fragment.viewModel.listingDraft.value == null) { main.idle(); Thread.sleep(20) } }
            // A picture comes back from the gallery, as the editor asks for it.
            val picture = File(app.cacheDir, "$key.jpg").apply { writeBytes(byteArrayOf(-1, -40, -1, -39)) }
            fragment.onActivityResult(5325, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            action(fragment)
            // The save marks the local copy for the sync, which reads it.
            val local = DatabaseModule.provideDb(app, emptyMap()).roomListingsDao()
            repeat(300) { if (runBlocking { local.byKey(key) }?.status == SyncStatus.SYNCED) { main.idle(); Thread.sleep(20) } }
        }
        return runQueuedWork(worker) { it.input.getString("extra_listing_key") in listOf(key, null) }
    }

    /** The owner adds a picture, changes the title and saves: the backend holds both. The map shows the listing's place. */
    @Test
    fun anEditedListingIsSavedToTheBackend() {
        val result = runQueued(SyncUpdatedListingWorker::class.java, "l2") { editor ->
            assertEquals(LatLng(-23.5503, -46.634), editor.googleMap!!.cameraPosition.target)
            editor.requireView().findViewById<View>(R.id.container_description)!!.findViewById<TextView>(R.id.title)!!.text = "Oak table"
            shadowOf(editor.requireActivity()).clickMenuItem(R.id.menu_action)
        }
        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals("Oak table", backend.state.listings["l2"]!!.data.path("title").asText())
        val pictures = backend.state.listings["l2"]!!.data.path("pictures")
        assertEquals(2, pictures.size())
        assertTrue(pictures.all { it.path("path").asText().startsWith(backend.url() + "images/") })
        assertEquals("PUBLISHED", backend.state.listings["l2"]!!.data.path("state").asText())
    }

    /** The Listings tab opens a listing by its local id alone: the editor loads it. */
    @Test
    fun aListingOpensInTheEditorByItsLocalId() {
        val local = runBlocking { DatabaseModule.provideDb(app, emptyMap()).roomListingsDao().byKey("l2") }!!
        EditListingActivity.start(home, local.createdAt.time)
        val editor = Robolectric.buildActivity(EditListingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val fragment = editor.currentFragment as EditListingFragment
        repeat(300) { if (fragment.viewModel.listingDraft.value == null) { main.idle(); Thread.sleep(20) } }
        assertEquals("l2", fragment.viewModel.listingDraft.value!!.key)

        // A price typed while the draft's place has no country yet is kept, in the currency it had.
        val draft = fragment.viewModel.listingDraft.value!!.apply { position = position.copy(country = null) }
        fragment.requireView().findViewById<TextView>(R.id.price)!!.text = "12.5"
        assertEquals(listOf(12.5f, "BRL"), listOf(draft.price.amount, draft.price.currency.name))
    }

    /** The delete dialog's two answers: unpublish keeps the listing off the shop, delete removes it. */
    @Test
    fun aListingIsUnpublishedOrDeletedFromTheDeleteDialog() {
        runQueued(SyncUpdatedListingWorker::class.java, "l1") {
            shadowOf(it.requireActivity()).clickMenuItem(R.id.menu_delete)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        }
        assertEquals("UNPUBLISHED", backend.state.listings["l1"]!!.data.path("state").asText())

        runQueued(SyncDeletedListingWorker::class.java, "l2") {
            shadowOf(it.requireActivity()).clickMenuItem(R.id.menu_delete)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        assertEquals("DELETED", backend.state.listings["l2"]!!.data.path("state").asText())
    }
}
