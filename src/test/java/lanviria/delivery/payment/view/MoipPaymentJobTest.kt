/*
 * Covers paying in the create-delivery wizard with the two card providers that remote config
 * chooses between. buyAnasPhone sets the flags, signs bruno in, opens the wizard on Ana's listing
 * l1 and fills the address. The payment step it leads to loads asynchronously, so each test first
 * waits for its form and the estimate. With the Moip flag, the card form is checked field by field
 * and a bank slip order is placed and then paid from the tracking screen; without it, Stripe takes
 * a card. The @After hook clears the remote values between tests.
 */
package lanviria.delivery.payment.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import com.neovisionaries.i18n.CurrencyCode
import com.stripe.android.view.CardMultilineWidget
import java.time.Duration
import keys.UserKey
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.create.view.CreateDeliveryWizardActivity
import lanviria.delivery.track.view.TrackDeliveryActivity
import lanviria.delivery.views.IdNumberInputLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.confirmBrazilAddress
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class MoipPaymentJobTest {

    @After
    fun clearRemoteValues() {
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(emptyMap()) }.fetchAndActivate()
    }

    /** Bruno, signed in, starts the delivery wizard for Ana's Phone 12 and gives his address by CEP. */
    private fun buyAnasPhone(remoteValues: Map<String, String>): CreateDeliveryWizardActivity {
        // The map plus pair adds the Loggi flag last, so it is true even if remoteValues holds
        // that key with another value.
        FirebaseRemoteConfig.getInstance().run { setRemoteValues(remoteValues + ("feature_delivery_enabled_loggi" to "true")); fetchAndActivate() }
        val backend = TestLanviriaApp.backend!!
        // Adds a picture to l1 under the backend's url before the wizard opens.
        backend.state.listings["l1"]!!.data.withArray("pictures").addObject().put("path", backend.url() + "images/l1.jpg")
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        val listing = SimpleListing("Phone 12 128GB", Image(""), Price(2500f, CurrencyCode.BRL), UserKey("l1"))
        val intent = CreateDeliveryWizardActivity.createIntent(RuntimeEnvironment.getApplication(), listing, AnalyticsSource.LISTING_DETAIL)
        val activity = Robolectric.buildActivity(CreateDeliveryWizardActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        confirmBrazilAddress(activity, "20040002", "10", "Apto 12", "21987654321")
        return activity
    }

    /**
     * The Moip card form starts at the fewest installments and refuses an empty name, a wrong CPF,
     * number or expiry; a bank slip makes an placed order whose tracking screen opens the slip to pay.
     */
    @Test
    @Config(qualifiers = "en-rBR")
    fun theBuyerPaysByBankSlipAfterTheCardFormRefusedWrongFields() {
        val activity = buyAnasPhone(mapOf("feature_moip_payment_provider" to "true"))
        val backend = TestLanviriaApp.backend!!
        idleUntil { activity.findViewById<EditText>(R.id.edit_full_name)?.isShown == true && activity.viewModel.lastEstimate != null }
        // Position 0 of the installment spinner is the fewest installments the form offers.
        assertEquals(0, activity.requireViewById<Spinner>(R.id.spinner_installments_different_payments).selectedItemPosition)

        val name = activity.requireViewById<EditText>(R.id.edit_full_name)
        val cpf = activity.requireViewById<IdNumberInputLayout>(R.id.txt_input_cpf)
        val card = activity.requireViewById<CardMultilineWidget>(R.id.view_input_card)
        val next = activity.requireViewById<Button>(R.id.btn_next)
        // Counts a press of next as refused when, after idling, the view model still has no
        // selected payment.
        fun refused(): Boolean { next.performClick(); shadowOf(Looper.getMainLooper()).idle(); return activity.viewModel.selectedPayment.value == null }
        // A valid card and CPF go in first, so each later check differs from an accepted form in
        // one field: the empty name, then the CPF, then the card number, then an expiry in the
        // past.
        card.setCardNumber("4111111111111111"); card.setExpiryDate(12, 2030); card.setCvcCode("123")
        cpf.setText("11144477735")
        assertEquals(true, refused())
        // An empty name is refused with an error set on the name field itself.
        assertEquals(true, name.error != null)
        name.setText("Bruno Lima")
        cpf.setText("11144477700")
        assertEquals(true, refused())
        cpf.setText("11144477735")
        card.setCardNumber("4111111111111112")
        assertEquals(true, refused())
        card.setCardNumber("4111111111111111"); card.setExpiryDate(1, 2020)
        assertEquals(true, refused())

        // The alternative payment button switches to the bank slip, after which next places the
        // order without a card.
        activity.requireViewById<Button>(R.id.btn_alternative_payment_method).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        next.performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val order = backend.state.deliveries.values.single()
        assertEquals("unconfirmed", order.state)
        // A bank slip order stores no gateway payment method id; the ?. lets this pass when
        // payment_details is absent as well.
        assertNull(order.request["payment_details"]?.get("gateway_payment_method_id"))

        // The tracking screen is built from the intent the wizard started, so it opens the order
        // just placed.
        val tracking = Robolectric.buildActivity(TrackDeliveryActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        idleUntil { tracking.findViewById<View>(R.id.view_card_boleto)?.isShown == true }
        tracking.requireViewById<Button>(R.id.btn_boleto).performClick()
        val slip = shadowOf(tracking).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, slip.action)
        // The slip opens as an ACTION_VIEW of the backend url followed by boleto and the order id.
        assertEquals("${backend.url()}boleto/${order.id}", slip.dataString)
    }

    /**
     * With Stripe, the default provider, the card confirms its setup intent, the payment method goes to the
     * backend and the order is made unpaid; its tracking screen opens.
     */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun theBuyerPaysByCardThroughStripe() {
        val activity = buyAnasPhone(emptyMap())
        // Without the Moip flag the Stripe card widget is shown, and the test waits for it and for
        // the estimate.
        idleUntil { activity.findViewById<CardMultilineWidget>(R.id.card_input_widget)?.isShown == true && activity.viewModel.lastEstimate != null }
        activity.requireViewById<CardMultilineWidget>(R.id.card_input_widget).run { setCardNumber("4242424242424242"); setExpiryDate(12, 2030); setCvcCode("123") }
        activity.requireViewById<Button>(R.id.btn_confirm).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(TrackDeliveryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val state = TestLanviriaApp.backend!!.state
        val order = state.deliveries.values.single()
        // A card order starts in waiting_payment, unlike the unconfirmed bank slip order above.
        assertEquals("waiting_payment", order.state)
        assertEquals("CREDIT_CARD", order.request["payment_method"]?.asText())
        // The payment method confirmed through Stripe is stored on the buyer's account with the
        // pm_ prefix.
        assertTrue(state.accounts[order.buyer]!!.paymentMethod!!.startsWith("pm_"))
    }
}
