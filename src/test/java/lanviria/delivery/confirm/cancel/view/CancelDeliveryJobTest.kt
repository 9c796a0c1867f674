/*
 * Runs the cancel screen end to end against the test application's backend. Bruno's order for
 * listing l1 is created directly through a StandInSession's api, and only then does the app's
 * session manager sign him in. CancelDeliveryActivity is then built for the order's id. The screen
 * loads the listing title asynchronously, so the test waits for it before choosing a reason and
 * pressing cancel, then checks both the backend's stored state and the activity's result code.
 */
package lanviria.delivery.confirm.cancel.view

import android.app.Activity
import android.widget.Button
import android.widget.RadioButton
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
class CancelDeliveryJobTest {

    /** The buyer cancels his order with a reason: the backend has it cancelled and the screen closes with OK. */
    @Test
    fun theBuyerCancelsHisOrderWithAReason() {
        val backend = TestLanviriaApp.backend!!
        val home = PositionDto(-22.9035, -43.1772, Country.BR, "Avenida Rio Branco, 10", "RJ", "Rio de Janeiro", "20040-002")
        val order = StandInSession(backend, "bruno@example.com", "secret2").api
            .createDelivery(DeliveryCreationRequest("l1", home, "21987654321", "LOGGI", "CASH")).blockingGet()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        // The sign-in is asynchronous, and the activity is only built once it has emitted a value,
        // so the screen runs with bruno signed in.
        idleUntil { signIn.valueCount() == 1 }

        val intent = CancelDeliveryActivity.createIntent(RuntimeEnvironment.getApplication(), order.id, true)
        val activity = Robolectric.buildActivity(CancelDeliveryActivity::class.java, intent).setup().get()
        val title = activity.requireViewById<TextView>(R.id.txt_listing_title)
        idleUntil { title.text.isNotEmpty() }
        assertEquals("Phone 12 128GB", title.text.toString())
        activity.requireViewById<RadioButton>(R.id.radio_reason_2).performClick()
        activity.requireViewById<Button>(R.id.btn_cancel).performClick()
        idleUntil { activity.isFinishing }

        assertEquals("cancelled", backend.state.deliveries[order.id]!!.state)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
