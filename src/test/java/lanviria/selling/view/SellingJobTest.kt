package lanviria.selling.view

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.work.ListenableWorker
import app.listing.CategoryFragment
import app.listing.PriceFragment
import app.listing.SummaryFragment
import app.wizard.ListingSection
import com.mypopsy.android.R
import java.io.File
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.background.SyncCategoriesWorker
import lanviria.listing.sync.SyncNewListingWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import testsupport.forgetEarlierWorkManager
import testsupport.runQueuedWork

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SellingJobTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled:
    // this test's application gets its own, which holds the sync until it is run here.
    init {
        // Init blocks and property initializers run in declaration order, so this reset happens
        // before app below creates the lazily loaded application.
        forgetEarlierWorkManager()
    }

    /**
     * The test application is used as a LanviriaApp, for its cache directory here.
     */
    private val app = RuntimeEnvironment.getApplication() as LanviriaApp
    private val main = shadowOf(Looper.getMainLooper())
    private lateinit var wizard: SellingActivity

    /** Ana signs in, and the home screen's Sell button opens the wizard. */
    @Before
    fun openTheWizardFromHome() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        // Stops idling once sign-in has emitted a value; an error does not end the loop early.
        repeat(300) { if (signIn.valueCount() == 0) { main.idle(); Thread.sleep(20) } }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.binding.btnSell.performClick()
        // The wizard is built from the intent the Sell button started.
        wizard = Robolectric.buildActivity(SellingActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    /**
     * Two pictures from the gallery are uploaded and the predicted category and tags applied; then
     * the price, another category picked on its step (the start's category sync for the device's
     * country, en-US), title and description; the listing is saved while the sync waits for the
     * network, and the new-listing worker pushes it to the backend with the wizard's two uploads.
     */
    @Test
    fun aListingBuiltStepByStepIsPublishedToTheBackend() {
        val backend = TestLanviriaApp.backend!!
        // Categories are synced before the category step needs its list.
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncCategoriesWorker::class.java))
        // Images the backend held before this test, so only this test's uploads are counted at the
        // end.
        val seeded = backend.state.images.keys.toSet()
        val pictures = listOf("bike.jpg", "wheel.jpg").map { File(app.cacheDir, it) }
        // Writes a 64x48 JPEG into each file so the picker returns readable images.
        pictures.forEach { picture -> picture.outputStream().use { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        val camera = wizard.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
        // Both pictures in one ClipData, the way a multi-select pick returns them.
        val picked = ClipData.newRawUri("pictures", Uri.fromFile(pictures[0])).apply { addItem(ClipData.Item(Uri.fromFile(pictures[1]))) }
        // Calls the camera step's result handler directly, with the request code it expects.
        camera.onActivityResult(CAMERA_SELECTION_REQUEST_CODE, Activity.RESULT_OK, Intent().apply { clipData = picked })
        val draft = wizard.viewModel.state
        // Waits until both images have http URLs, meaning they were uploaded, and tags, category
        // and position have been filled in.
        repeat(300) { if (draft.value!!.images.any { !it.url.startsWith("http") } || draft.value!!.images.size < 2 || draft.value!!.tags.isEmpty() || draft.value!!.categoryId == null || draft.value!!.position == null) { main.idle(); Thread.sleep(20) } }
        assertEquals("electronics", draft.value!!.categoryId)
        camera.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        main.idle()
        // Confirming the pictures moves the pager to the price step.
        assertEquals(ListingSection.PRICE.code, wizard.pager.currentItem)

        val price = wizard.supportFragmentManager.fragments.first { it is PriceFragment }.requireView()
        val pad = price.findViewById<ViewGroup>(R.id.container_pad)!!.children.toList()
        // Taps 3, 5 and 0 on the pad, giving a price of 350.
        for (digit in listOf("3", "5", "0")) pad.first { (it as TextView).text == digit }.performClick()
        price.findViewById<View>(R.id.btn_price_next)!!.performClick()
        main.idle()
        assertEquals(ListingSection.SUMMARY.code, wizard.pager.currentItem)

        // Back from the summary lands on the category step, not on price.
        wizard.onBackPressed()
        main.idle()
        assertEquals(ListingSection.CATEGORY.code, wizard.pager.currentItem)
        val categories = wizard.supportFragmentManager.fragments.first { it is CategoryFragment }.requireView().findViewById<ListView>(R.id.list_categories)!!
        val shown = (0 until categories.adapter.count).map { categories.adapter.getItem(it) }
        // The predicted category is listed first.
        assertEquals("Electronics", shown.first())
        // Clicks the "Vehicles" row by its position, replacing the predicted category; the step
        // then returns to the summary.
        categories.performItemClick(null, shown.indexOf("Vehicles"), 0)
        main.idle()
        assertEquals(ListingSection.SUMMARY.code, wizard.pager.currentItem)

        val summary = wizard.supportFragmentManager.fragments.first { it is SummaryFragment }.requireView()
        val title = summary.findViewById<EditText>(R.id.edit_title)!!
        val publish = summary.findViewById<View>(R.id.btn_publish)!!
        // Publish is off while the title is empty or has 3 characters.
        assertEquals("" to false, title.text.toString() to publish.isEnabled)
        title.setText("Red")
        assertFalse(publish.isEnabled)
        // "Red bike" has 8 characters; with a description, Publish turns on.
        title.setText("Red bike")
        summary.findViewById<EditText>(R.id.edit_description)!!.setText("Barely used")
        assertTrue(publish.isEnabled)
        publish.performClick()
        repeat(300) { if (!wizard.isFinishing) { main.idle(); Thread.sleep(20) } }
        assertTrue(wizard.isFinishing)
        // Just after publishing, the backend has no such listing: it is held until the sync runs.
        assertTrue(backend.state.listings.values.none { it.data.path("title").asText() == "Red bike" })

        // Running the new-listing worker is what sends the saved listing to the backend.
        assertEquals(ListenableWorker.Result.success(), runQueuedWork(SyncNewListingWorker::class.java))
        val posted = backend.state.listings.values.single { it.data.path("title").asText() == "Red bike" }
        assertEquals("u1", posted.author)
        // The 350 typed on the pad, in BRL.
        assertEquals(350.0, posted.data.path("price").path("amount").asDouble(), 0.0)
        assertEquals("BRL", posted.data.path("price").path("currency").asText())
        // The hand-picked category, not the predicted "electronics".
        assertEquals("vehicles", posted.data.path("category").asText())
        assertEquals("Barely used", posted.data.path("description").asText())
        // The predicted tags are kept through all the later steps.
        assertEquals(listOf("L:Phone", "M:12", "C:black", "S:128GB"), posted.data.path("tags").map { it.asText() })
        val paths = posted.data.path("pictures").map { it.path("path").asText() }
        // Both pictures point at the backend's images path, so they are the uploaded copies.
        assertTrue(paths.size == 2 && paths.all { it.startsWith(backend.url() + "images/") })
        // The picture file names are exactly the images added during this test.
        assertEquals(paths.map { it.substringAfterLast('/') }.toSet(), backend.state.images.keys - seeded)
        assertEquals(-23.5614, posted.data.path("coordinates").path("latitude").asDouble(), 1e-6)
    }

    /** Publishing without a photo goes back to the camera; a price of 0 keeps the price step. */
    @Test
    fun theWizardSendsBackToAMissingPhotoOrPrice() {
        // Jumps straight to the summary with no photo taken.
        wizard.pager.currentItem = ListingSection.SUMMARY.code
        main.idle()
        wizard.supportFragmentManager.fragments.first { it is SummaryFragment }.requireView().findViewById<View>(R.id.btn_publish)!!.performClick()
        main.idle()
        // Publishing with no images sends the pager back to the camera step.
        assertEquals(ListingSection.CAMERA.code, wizard.pager.currentItem)

        val picture = File(app.cacheDir, "lamp.jpg")
        picture.outputStream().use { Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val camera = wizard.supportFragmentManager.fragments.filterIsInstance<CameraFragment>().single()
        // A single pick arrives as the intent's data, not as ClipData.
        camera.onActivityResult(CAMERA_SELECTION_REQUEST_CODE, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // Waits until the one picture is in the draft.
        repeat(300) { if (wizard.viewModel.state.value!!.images.isEmpty()) { main.idle(); Thread.sleep(20) } }
        camera.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        main.idle()
        val price = wizard.supportFragmentManager.fragments.first { it is PriceFragment }.requireView()
        // A price of 0, the only digit tapped.
        price.findViewById<ViewGroup>(R.id.container_pad)!!.children.first { (it as TextView).text == "0" }.performClick()
        price.findViewById<View>(R.id.btn_price_next)!!.performClick()
        main.idle()
        assertEquals(ListingSection.PRICE.code, wizard.pager.currentItem)
        // A zero price is not kept: the draft's price stays null and the pager stays on the price
        // step.
        assertEquals(null, wizard.viewModel.state.value!!.price)
    }
}
