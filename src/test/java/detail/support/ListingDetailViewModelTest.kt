/*
 * Checks ListingDetailViewModel as the detail screen builds it, on a Brazilian-locale device. load
 * builds the view model through the listing-detail component and factory, then advances the main
 * looper until the first load has settled. The tests then read the listing, the owner's other
 * listings, similar listings and the listing state. They change the backend's state, the sign-in
 * and the remote values between loads to reach each state variant.
 */
package detail.support

import android.os.Looper
import app.listing2.ListingState
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.di.DaggerAppComponent
import lanviria.di.ScopedComponentHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.backend.BackendState
import java.time.Duration

/** On a Brazilian device, whose locale gives the country searched while no position is known. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class ListingDetailViewModelTest {

    /** The view model as ListingDetailActivity builds it, once its first load has ended. */
    private fun load(key: String): ListingDetailViewModel {
        // Each load builds a new component, so every call starts from a freshly made view model.
        val component = LanviriaApp.get().listingDetailComponent().build() as DaggerAppComponent.ListingDetailComponentImpl
        val model = ListingDetailViewModelFactory(ScopedComponentHolder(component), key).create(ListingDetailViewModel::class.java)
        // Up to 100 rounds, each with 100 ms of main-looper time and 20 ms of real time.
        for (i in 0 until 100) {
            val state = model.listingStateFlow.value
            // Leaving Empty is not enough: a successful load also waits for similar listings to
            // arrive. Idle and Failure end the wait at once.
            if (state != ListingState.Empty && (state is ListingState.Idle || state is ListingState.Failure || model.similarListingsFlow.value != null)) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return model
    }

    /** Firebase's app, and so the remote values set here, outlive the test's application. */
    @After
    fun clearRemoteValues() {
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(emptyMap()) }.fetchAndActivate()
    }

    @Test
    fun theListingIsHeldWithTheOwnersOtherListingsAndSimilarOnes() {
        val model = load("l3")

        assertEquals("Laptop 14 inch", model.getListing()?.title)
        // l3's owner has one other listing, l4.
        assertEquals(listOf("l4"), model.ownerListingsFlow.value?.map { it.id.name() })
        assertEquals(listOf("l1"), model.similarListingsFlow.value?.map { it.id.name() })
    }

    @Test
    fun eachViewerAndListingStateGetsItsOwnVariant() {
        // The delivery flag is switched on before loading, since the state chosen below depends on
        // it.
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(mapOf("feature_delivery_enabled_loggi" to "true")) }.fetchAndActivate()

        // Without a signed-in user, each of the three listings gets a different state.
        assertTrue(load("l1").listingStateFlow.value is ListingState.FeaturedItemSelected)
        assertTrue(load("l3").listingStateFlow.value is ListingState.OwnerItemOpened)
        assertTrue(load("l2").listingStateFlow.value is ListingState.OwnerItemSelected)

        val app = LanviriaApp.component
        val state = TestLanviriaApp.backend!!.state
        val signIn = app.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        while (signIn.valueCount() == 0 && signIn.errorCount() == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // After the sign-in the viewer owns l1, so the same listing moves to OwnerListingSelected.
        assertTrue(load("l1").listingStateFlow.value is ListingState.OwnerListingSelected)
        // A rejection reason in the backend's data turns l2's next load into Refreshing.
        state.listings.getValue("l2").data.put("rejection_reason", "Duplicated listing")
        assertTrue(load("l2").listingStateFlow.value is ListingState.Refreshing)

        state.deliveries["d1"] = BackendState.Delivery("d1", "l1", "u2", "u1", ObjectMapper().createObjectNode())
        // syncRemote pulls the new delivery on l1 into the local repository, which the next load
        // reads.
        runBlocking { (app as DaggerAppComponent).deliveryRepository().syncRemote() }
        assertTrue(load("l1").listingStateFlow.value is ListingState.InDeliveryItemSelected)
    }

    @Test
    fun aListingThatNoLongerExistsIsIdleAndAFailedLoadHoldsNoListing() {
        // A listing whose backend state is DELETED loads as Idle.
        TestLanviriaApp.backend!!.state.listings.getValue("l4").data.put("state", "DELETED")
        assertEquals(ListingState.Idle, load("l4").listingStateFlow.value)

        // With the backend closed the next load fails, and the model holds no listing.
        TestLanviriaApp.backend!!.close()
        val failed = load("l3")
        assertTrue(failed.listingStateFlow.value is ListingState.Failure)
        assertNull(failed.getListing())
    }
}
