package lanviria.listing.detail.view

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.listing.detail.featured.view.FeaturedListingDetailFragment
import lanviria.util.SimpleTitleDescriptionFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.StandInSession
import testsupport.forgetEarlierWorkManager
import testsupport.idleUntil
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class ListingDetailJobTest {

    // WorkManager keeps its instance in static fields that an earlier test's application filled:
    // this test's application gets its own, so a sync queued for a listing by an earlier test
    // does not hold its screen in loading.
    init {
        forgetEarlierWorkManager()
    }

    /** A visitor opens a listing from the home screen and sees it as the backend holds it. */
    @Test
    fun aVisitorSeesTheListingFromTheBackend() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ListingDetailActivity.start(home, "l2")
        val detail = Robolectric.buildActivity(ListingDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val title = waitFor {
            detail.supportFragmentManager.findFragmentById(detail.binding.containerDetails.id)?.view
                ?.findViewById<TextView>(R.id.txt_listing_title)?.takeIf { it.text.isNotEmpty() }
        }

        assertEquals("Wooden table", title?.text.toString())
    }

    /** Firebase's app, and so the remote values set here, outlive the test's application. */
    @After
    fun clearRemoteValues() {
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(emptyMap()) }.fetchAndActivate()
    }

    /** On a Brazilian device with delivery on, a buyer opens Ana's listing (a premium seller's) as featured and starts buying it. */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun aBuyerOpensAFeaturedSellersListingAndGoesOnToBuyIt() {
        FirebaseRemoteConfig.getInstance().run { setRemoteValues(mapOf("feature_delivery_enabled_loggi" to "true")); fetchAndActivate() }
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ListingDetailActivity.start(home, "l1")
        val detail = Robolectric.buildActivity(ListingDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val featured = waitFor { detail.supportFragmentManager.findFragmentById(detail.binding.containerDetails.id) as? FeaturedListingDetailFragment }!!
        val title = featured.requireView().requireViewById<TextView>(R.id.txt_listing_title)
        idleUntil { title.text.isNotEmpty() }

        val price = featured.requireView().requireViewById<TextView>(R.id.txt_price).text.toString()
        assertEquals(listOf("Phone 12 128GB", "R$\u00a02.500", "Ana"), listOf(title.text.toString(), price, featured.viewModel.getListing()?.owner?.userName))
        featured.requireView().requireViewById<TextView>(R.id.btn_buy_now).performClick()
        assertEquals(CreateDeliveryWizardActivity::class.java.name, shadowOf(detail).nextStartedActivity?.component?.className)
    }

    /** The owner deletes her listing from its screen: the screen closes, and the deletion stays queued for the backend. */
    @Test
    fun theOwnerDeletesHerListingFromItsScreen() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() == 1 }
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ListingDetailActivity.start(home, "l2")
        val detail = Robolectric.buildActivity(ListingDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val owner = waitFor { detail.get().supportFragmentManager.findFragmentById(detail.get().binding.containerDetails.id) as? OwnerListingDetailFragment }!!
        idleUntil { owner.binding.btnOverflow.hasOnClickListeners() }
        // the overflow menu's delete item asks as this does
        OwnerListingDetailFragment.showOwnerActionsDialog(owner)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The screen is destroyed as soon as it has finished, and its view model with it.
        repeat(1500) { if (!detail.get().isFinishing) { shadowOf(Looper.getMainLooper()).runOneTask(); Thread.sleep(20) } }
        detail.pause().stop().destroy()
        assertEquals(1, LanviriaApp.component.workManager.getWorkInfosForUniqueWork("SyncUpdatedListing-l2").get().size)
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
