/*
 * Checks the rating screen from the seller's side. Bruno creates an order on l1 through a
 * StandInSession's api, ana signs in, and FenneTecActivity opens on the order id passed as
 * extra_delivery_key. Once the title loads, a rating of 2 gives the feedback button the text Help
 * us improve. A rating of 5 followed by a press starts an ACTION_VIEW and finishes the screen.
 */
package lanviria.delivery.rate.view

import android.content.Intent
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import com.mypopsy.android.R
import country.Country
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.delivery.create.data.remote.DeliveryCreationRequest
import lanviria.location.data.remote.PositionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.StandInSession
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class RateDeliveryJobTest {

    /** The seller rates the sale he confirmed: a good rating leads to the store page. */
    @Test
    fun theSellerRatesTheDeliveryAndAGoodRatingOpensTheStore() {
        val backend = TestLanviriaApp.backend!!
        val home = PositionDto(-22.9035, -43.1772, Country.BR, "Avenida Rio Branco, 10", "RJ", "Rio de Janeiro", "20040-002")
        val order = StandInSession(backend, "bruno@example.com", "secret2").api
            .createDelivery(DeliveryCreationRequest("l1", home, "21987654321", "LOGGI", "CASH")).blockingGet()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() == 1 }

        val intent = Intent(RuntimeEnvironment.getApplication(), FenneTecActivity::class.java).putExtra("extra_delivery_key", order.id)
        val activity = Robolectric.buildActivity(FenneTecActivity::class.java, intent).setup().get()
        val title = activity.requireViewById<TextView>(R.id.text_title)
        // The title is filled asynchronously, so the test waits for its exact text before rating.
        idleUntil { title.text.toString() == "Delivery confirmed" }
        assertEquals("Delivery confirmed", title.text.toString())
        activity.requireViewById<RatingBar>(R.id.rating_bar).rating = 2f
        val feedback = activity.requireViewById<Button>(R.id.btn_feedback)
        assertEquals("Help us improve", feedback.text.toString())
        // The button is pressed only after the rating becomes 5, so what it starts is the
        // high-rating path.
        activity.requireViewById<RatingBar>(R.id.rating_bar).rating = 5f
        feedback.performClick()

        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        assertEquals(true, activity.isFinishing)
    }
}
