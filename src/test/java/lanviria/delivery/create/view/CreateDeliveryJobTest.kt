/*
 * Covers the buyer's create-delivery wizard in three scenarios that share one pattern: turn on
 * remote-config flags, sign bruno in through the session manager and wait for it, then build
 * CreateDeliveryWizardActivity for a SimpleListing of l1. One scenario places a cash-on-delivery
 * order and checks the stored order and the tracking screen. One checks the dialogs shown when
 * leaving. One checks that the Google Pay buttons follow PaymentsClient.readyToPay. The @After
 * hook clears the remote values so flags turned on by one test are not seen by the next.
 */
package lanviria.delivery.create.view

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.wallet.PaymentsClient
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mypopsy.android.R
import com.neovisionaries.i18n.CurrencyCode
import java.time.Duration
import keys.UserKey
import lanviria.analytics.AnalyticsSource
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.track.view.TrackDeliveryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.confirmBrazilAddress
import testsupport.idleUntil

@RunWith(RobolectricTestRunner::class)
class CreateDeliveryJobTest {

    @After
    fun clearRemoteValues() {
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(emptyMap()) }.fetchAndActivate()
    }

    /** The buyer's address gives the estimate and his phone reaches the order without the country code, cash on delivery is chosen, and the order is placed and then tracked. */
    @Test
    @Config(qualifiers = "en-rBR")
    fun aBuyerOrdersAListingWithDeliveryPaidInCash() {
        // The flag must be set and activated before the wizard is built below.
        FirebaseRemoteConfig.getInstance().run { setRemoteValues(mapOf("feature_cash_on_delivery" to "true")); fetchAndActivate() }
        val backend = TestLanviriaApp.backend!!
        // Adds a picture to listing l1 in the backend, pointing at an image path under the
        // backend's own url.
        backend.state.listings["l1"]!!.data.withArray("pictures").addObject().put("path", backend.url() + "images/l1.jpg")
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        // Only the key l1 ties this SimpleListing to the backend's listing; its image path is
        // empty.
        val listing = SimpleListing("Phone 12 128GB", Image(""), Price(2500f, CurrencyCode.BRL), UserKey("l1"))
        val intent = CreateDeliveryWizardActivity.createIntent(RuntimeEnvironment.getApplication(), listing, AnalyticsSource.LISTING_DETAIL)
        val activity = Robolectric.buildActivity(CreateDeliveryWizardActivity::class.java, intent).setup().get()
        // Lets delayed main-looper work from the wizard's start run for one simulated second
        // before the address is typed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // The phone is given with country code and punctuation; the order's contact is later
        // expected as 11955551234, with both removed.
        confirmBrazilAddress(activity, "20040002", "10", "Apto 12", "+55 11 95555-1234")
        val total = { activity.requireViewById<TextView>(R.id.txt_total).text.toString() }
        idleUntil { total().isNotEmpty() }
        // The total's format follows the en-rBR configuration set on this test.
        assertEquals("R$3,306.33", total())
        activity.requireViewById<Button>(R.id.radio_cash_on_delivery).performClick()
        activity.requireViewById<Button>(R.id.btn_place_order).performClick()
        // Placing the order raises an AlertDialog, and its positive button must be pressed before
        // the order appears.
        idleUntil { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }

        // single() fails unless exactly one delivery was created.
        val order = backend.state.deliveries.values.single()
        // u2 is the buyer key the backend records for bruno, and a cash order starts as
        // unconfirmed.
        assertEquals(listOf("l1", "u2", "unconfirmed"), listOf(order.listing, order.buyer, order.state))
        assertEquals("11955551234", order.request["contact"].asText())
        assertEquals(TrackDeliveryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** Back asks why the buyer leaves; "Other" opens a dialog with a field for his own words. */
    @Test
    fun otherAsTheReasonToLeaveOpensAFeedbackField() {
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        val listing = SimpleListing("Phone 12 128GB", Image(""), Price(2500f, CurrencyCode.BRL), UserKey("l1"))
        val intent = CreateDeliveryWizardActivity.createIntent(RuntimeEnvironment.getApplication(), listing, AnalyticsSource.LISTING_DETAIL)
        val activity = Robolectric.buildActivity(CreateDeliveryWizardActivity::class.java, intent).setup().get()
        // The reasons dialog is read straight after onBackPressed, without idling the looper.
        activity.onBackPressed()
        val reasons = ShadowDialog.getLatestDialog() as AlertDialog
        // Position 5 is the Other entry; the idle lets the follow-up dialog show, which then
        // becomes the latest dialog.
        reasons.listView.performItemClick(null, 5, 5L)
        shadowOf(Looper.getMainLooper()).idle()

        val feedback = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(feedback.isShowing)
        assertNotNull(feedback.findViewById<View>(R.id.edit_feedback))
    }

    /**
     * With Stripe, the Google Pay buttons of the summary and the payment step show only once Google
     * Pay answers that it can pay; choosing it is handed on to the wizard, and nothing is paid.
     */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun googlePayIsOfferedOnlyWhenGooglePayCanPay() {
        FirebaseRemoteConfig.getInstance().run { setRemoteValues(mapOf("feature_delivery_enabled_loggi" to "true")); fetchAndActivate() }
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential("bruno@example.com", "secret2")).test()
        idleUntil { signIn.valueCount() == 1 }
        val listing = SimpleListing("Phone 12 128GB", Image(""), Price(2500f, CurrencyCode.BRL), UserKey("l1"))
        // Builds a fresh wizard on each call and waits for both the estimate and the cash flag
        // before the buttons are collected.
        fun wizard(): CreateDeliveryWizardActivity {
            val intent = CreateDeliveryWizardActivity.createIntent(RuntimeEnvironment.getApplication(), listing, AnalyticsSource.LISTING_DETAIL)
            val activity = Robolectric.buildActivity(CreateDeliveryWizardActivity::class.java, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            confirmBrazilAddress(activity, "20040002", "10", "Apto 12", "21987654321")
            idleUntil { activity.viewModel.lastEstimate != null && activity.viewModel.isCashEnabled.value != null }
            return activity
        }
        // Collects the Google Pay button from every fragment whose view has one; two are expected,
        // the summary's and the payment step's.
        fun googlePayButtons(activity: CreateDeliveryWizardActivity) =
            activity.supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<Button>(R.id.btn_pay_with_google_pay) }

        // This wizard is built while readyToPay is still false, so its buttons give the not-ready
        // case.
        val notReady = googlePayButtons(wizard())
        // readyToPay is shared state; the finally block puts it back to false so later tests see
        // the default.
        PaymentsClient.readyToPay = true
        try {
            val activity = wizard()
            val ready = googlePayButtons(activity)
            assertEquals(listOf(2, 2), listOf(notReady.size, ready.size))
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), (notReady + ready).map { it.visibility })
            // Clicking the last collected button must only set a pending event on the view model,
            // with no delivery created in the backend.
            ready.last().performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(Unit, activity.viewModel.pendingEvent.value)
            assertEquals(0, TestLanviriaApp.backend!!.state.deliveries.size)
        } finally {
            PaymentsClient.readyToPay = false
        }
    }
}
