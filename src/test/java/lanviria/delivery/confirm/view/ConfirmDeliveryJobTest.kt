/*
 * Drives the seller's side of the confirm wizard in a pt-BR configuration. Bruno creates an order
 * on listing l1 through a StandInSession's api, then ana signs in through the app and opens
 * ConfirmDeliveryWizardActivity with the order id and an analytics trigger as extras. The first
 * page takes the pickup address through confirmBrazilAddress. The second takes the payout account,
 * whose save button is checked with a too-short agency before the form is completed. After the
 * final confirmation the backend must hold the order as confirmed, and the wizard must have
 * started the rating screen and then the tracking screen.
 */
package lanviria.delivery.confirm.view

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import com.mypopsy.android.R
import country.Country
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.delivery.create.data.remote.DeliveryCreationRequest
import lanviria.delivery.rate.view.FenneTecActivity
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.delivery.views.IdNumberInputLayout
import lanviria.location.data.remote.PositionDto
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.StandInSession
import testsupport.confirmBrazilAddress
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "pt-rBR")
class ConfirmDeliveryJobTest {

    /** The seller gives his pickup address and payout account; a short agency is refused, then the sale is confirmed. */
    @Test
    fun theSellerConfirmsTheSaleWithHisPickupAddressAndPayoutAccount() {
        val backend = TestLanviriaApp.backend!!
        val home = PositionDto(-22.9035, -43.1772, Country.BR, "Avenida Rio Branco, 10", "RJ", "Rio de Janeiro", "20040-002")
        val order = StandInSession(backend, "bruno@example.com", "secret2").api
            .createDelivery(DeliveryCreationRequest("l1", home, "21987654321", "LOGGI", "CASH")).blockingGet()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("ana@example.com", "secret1")).test()
        idleUntil { signIn.valueCount() == 1 }

        // The intent is built by hand, so these extra keys must match the ones the wizard reads.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConfirmDeliveryWizardActivity::class.java)
            .putExtra("extra_delivery_key", order.id).putExtra("extra_trigger", AnalyticsSource.DELIVERIES)
        val activity = Robolectric.buildActivity(ConfirmDeliveryWizardActivity::class.java, intent).setup().get()
        idleUntil { activity.viewModel.delivery.value != null }
        confirmBrazilAddress(activity, "01310100", "1000", "Loja 2", "11912345678")
        // Page index 1 is the payout step; its fields are looked up only after the pager has moved
        // there.
        idleUntil { activity.binding.viewpager.currentItem == 1 }

        val save = activity.requireViewById<Button>(R.id.btn_save)
        activity.requireViewById<EditText>(R.id.edit_name).setText("Ana Souza")
        activity.requireViewById<IdNumberInputLayout>(R.id.txt_input_cpf).setText("11144477735")
        activity.requireViewById<Spinner>(R.id.spinners_bank).setSelection(1)
        activity.requireViewById<EditText>(R.id.edit_bank_account).setText("123456")
        activity.requireViewById<RadioButton>(R.id.radio_checking).performClick()
        activity.requireViewById<EditText>(R.id.edit_agencia).setText("12")
        // The main looper is idled so that any work queued by the text change runs before
        // isEnabled is read: with agency 12 the button stays disabled, and with 1234 it turns on.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, save.isEnabled)
        activity.requireViewById<EditText>(R.id.edit_agencia).setText("1234")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, save.isEnabled)
        save.performClick()
        idleUntil { activity.findViewById<Button>(R.id.btn_next)?.isShown == true }
        val confirm = activity.requireViewById<Button>(R.id.btn_next)
        confirm.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        confirm.performClick()
        // The backend state and a started activity are both awaited, since either may be seen
        // before the other.
        idleUntil { backend.state.deliveries[order.id]!!.state == "confirmed" && shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals("confirmed", backend.state.deliveries[order.id]!!.state)
        // nextStartedActivity removes each intent as it is read, so these two asserts also check
        // that the rating screen was started before the tracking screen.
        assertEquals(FenneTecActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals(TrackDeliveryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
