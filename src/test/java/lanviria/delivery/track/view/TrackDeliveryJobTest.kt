/*
 * Follows an order's status as the buyer sees it, with the Loggi flag on. Bruno creates the order
 * through a StandInSession's api, signs in through the app and opens DeliveriesActivity. Each
 * status is read by launching TrackDeliveryActivity from the list, building the started intent and
 * waiting for the toast it shows. Between reads the order is moved in the backend, once through
 * ana's api and once by writing an unknown state, which the screen shows as Cancelled. Finally the
 * list must hold exactly this one order.
 */
package lanviria.delivery.track.view

import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import country.Country
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.delivery.create.data.remote.DeliveryCreationRequest
import lanviria.delivery.data.remote.DeliveryStateRequest
import lanviria.delivery.list.view.DeliveriesActivity
import lanviria.location.data.remote.PositionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.StandInSession
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class TrackDeliveryJobTest {

    /** The buyer follows his order's status as the seller's side moves it, and finds it in his deliveries. */
    @Test
    fun theBuyerTracksHisOrderThroughItsStatusesAndListsIt() {
        FirebaseRemoteConfig.getInstance().run { setRemoteValues(mapOf("feature_delivery_enabled_loggi" to "true")); fetchAndActivate() }
        val backend = TestLanviriaApp.backend!!
        val home = PositionDto(-22.9035, -43.1772, Country.BR, "Avenida Rio Branco, 10", "RJ", "Rio de Janeiro", "20040-002")
        val order = StandInSession(backend, "bruno@example.com", "secret2").api
            .createDelivery(DeliveryCreationRequest("l1", home, "21987654321", "LOGGI", "CASH")).blockingGet()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        val list = Robolectric.buildActivity(DeliveriesActivity::class.java).setup().get()
        val recycler = list.requireViewById<RecyclerView>(R.id.recycler_deliveries)
        fun shownStatus(): String? {
            ShadowToast.reset()
            // nextStartedActivity removes the intent it returns, so each launch below is followed
            // by exactly one call of this function.
            Robolectric.buildActivity(TrackDeliveryActivity::class.java, shadowOf(list).nextStartedActivity).setup()
            // The toasts were reset first, so this wait ends only on the toast of the screen just
            // built.
            idleUntil { ShadowToast.getLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }
        TrackDeliveryActivity.launch(list, order.id)
        assertEquals("Order placed", shownStatus())
        backend.state.deliveries[order.id]!!.state = "processing"
        runBlocking { StandInSession(backend, "ana@example.com", "secret1").api.updateDeliveryState(order.id, DeliveryStateRequest("DELIVERING")) }
        TrackDeliveryActivity.launch(list, order.id)
        assertEquals("On its way", shownStatus())
        backend.state.deliveries[order.id]!!.state = "unknown"
        TrackDeliveryActivity.launch(list, order.id)
        assertEquals("Cancelled", shownStatus())
        idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, recycler.adapter?.itemCount)
    }
}
