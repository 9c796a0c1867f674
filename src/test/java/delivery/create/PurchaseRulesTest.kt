/*
 * Checks delivery purchase rules, payment estimates and delivery-provider choice against the test
 * backend. Remote values set through FirebaseRemoteConfig switch features on and set discounts and
 * fees. signedIn activates them and then waits for the sign-in, and clearRemoteValues empties them
 * after each test. The first test asks the delivery repository which listings can be bought. The
 * second builds the delivery wizard and payment gateway from the delivery component. The third
 * feeds DeliveryInfoUsecase an API proxy.
 */
package delivery.create

import android.os.Looper
import app.payment.input.PaymentMethod
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.neovisionaries.i18n.CurrencyCode
import country.Country
import delivery.wizard.CreateDeliveryWizardViewModel
import java.time.Duration
import com.fasterxml.jackson.databind.ObjectMapper
import keys.UserKey
import kotlinx.coroutines.runBlocking
import lanviria.app.LanviriaApp
import lanviria.app.TestLanviriaApp
import lanviria.auth.data.remote.BasicCredential
import lanviria.backend.model.Image
import lanviria.backend.model.Price
import lanviria.backend.model.PriceDto
import io.reactivex.Single
import java.lang.reflect.Proxy
import lanviria.delivery.create.data.remote.DeliveryProviderInfo
import lanviria.delivery.usecase.DeliveryInfoUsecase
import lanviria.network.LanviriaApi
import lanviria.database.room.models.SimpleListing
import lanviria.di.DaggerAppComponent
import lanviria.location.data.Position
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendState

/** What the buyer may buy with delivery, what it costs, and the fee of each payment method. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRulesTest {

    /** Sets the remote values, then signs the user in as the program does. */
    private fun signedIn(email: String, password: String, values: Map<String, String>) {
        // The values are activated before the sign-in, so whatever the sign-in starts already
        // reads them.
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(values) }.fetchAndActivate()
        val signIn = LanviriaApp.component.sessionManager.signInWithBasic(BasicCredential(email, password)).test()
        // The main looper advances in 100 ms steps until the sign-in emits either a value or an
        // error.
        while (signIn.valueCount() == 0 && signIn.errorCount() == 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Firebase's app, and so the remote values set here, outlive the test's application. */
    @After
    fun clearRemoteValues() {
        // Emptying the values and activating again leaves no flag or fee for the next test.
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(emptyMap()) }.fetchAndActivate()
    }

    @Test
    fun onlyAnotherSellersListingOfADeliveredCategoryAndPriceInADeliveryRegionIsPurchasable() {
        // The delivery feature flag must be on for any listing to count as purchasable.
        signedIn("ana@example.com", "secret1", mapOf("feature_delivery_enabled_loggi" to "true"))
        val repository = (LanviriaApp.component as DaggerAppComponent).deliveryRepository()
        runBlocking {
            // With US the restrictions have no delivery region, which makes the last case false
            // even at an accepted price.
            val noRegion = repository.restrictions(Country.US)
            val brazil = repository.restrictions(Country.BR)
            val brl = { amount: Float -> Price(amount, CurrencyCode.BRL) }
            // Cases in order: 3200 and 5000 pass, so 5000 is an accepted price; 5001 fails, one
            // above it; furniture is not delivered; l1 from u1 is the signed-in buyer's own
            // listing, as the test's name implies; the last one has no region.
            assertEquals(
                listOf(true, true, false, false, false, false),
                listOf(
                    repository.isPurchasable(brl(3200f), "l3", "computers", "u2", brazil),
                    repository.isPurchasable(brl(5000f), "l3", "computers", "u2", brazil),
                    repository.isPurchasable(brl(5001f), "l3", "computers", "u2", brazil),
                    repository.isPurchasable(brl(350f), "l4", "furniture", "u2", brazil),
                    repository.isPurchasable(brl(2500f), "l1", "phones", "u1", brazil),
                    repository.isPurchasable(brl(3200f), "l3", "computers", "u2", noRegion)
                )
            )
            // Once the listing has a delivery, it can't be bought again.
            TestLanviriaApp.backend!!.state.deliveries["d1"] = BackendState.Delivery("d1", "l3", "u1", "u2", ObjectMapper().createObjectNode())
            // syncRemote pulls the new delivery from the backend. Without it the repository would
            // still see l3 as free.
            repository.syncRemote()
            assertFalse(repository.isPurchasable(brl(3200f), "l3", "computers", "u2", brazil))
        }
    }

    @Test
    fun theCardGetsItsDiscountInTheEstimateBoletoPaysTheFullEstimateAndCashOnDeliveryShowsItsFee() {
        // The template takes an amount, so brl.format(15) gives {"amount": 15, "currency": "BRL"}.
        val brl = "{\"amount\": %s, \"currency\": \"BRL\"}"
        // These values set a card-only discount code worth 15 BRL for Brazil, switch cash on
        // delivery on and set its fee to 9 BRL.
        signedIn("bruno@example.com", "secret2", mapOf(
            "card_only_discount_codes" to "[{\"country\": \"BR\", \"discount_code\": \"FREESHIP\", \"value\": ${brl.format(15)}}]",
            "feature_cash_on_delivery" to "true",
            "cash_on_delivery_fee" to brl.format(9)
        ))
        // The cast reaches the component's factory methods for the view model and the payment
        // gateway.
        val payment = LanviriaApp.component.deliveryComponent().build() as DaggerAppComponent.DeliveryComponentImpl
        val wizard = payment.createViewModelFactory().create(CreateDeliveryWizardViewModel::class.java)
        // The listing costs 2500 BRL under key l1.
        val listing = SimpleListing("Phone 12 128GB", Image(""), Price(2500f, CurrencyCode.BRL), UserKey("l1"))
        // A Rio de Janeiro address in Brazil, paid in BRL, so the Brazilian discount code applies.
        val home = Position(-22.9035, -43.1772, "Rio de Janeiro", null, "20040-002", "BR", "BRL", "Avenida Rio Branco, 10")
        // Each call runs the wizard's delivery preparation for one payment method and keeps only
        // its estimate.
        val estimate = { method: PaymentMethod -> runBlocking { wizard.prepareDeliveryLazy.value.run(listing, home, method).estimation } }

        val boleto = estimate(PaymentMethod.Boleto)
        val card = estimate(PaymentMethod.CreditCard)
        // The boleto estimate keeps the listing price of 2500, adds an admin fee of 250 and
        // reaches a total of 3306.33.
        assertEquals(listOf(2500f, 250f, 3306.33f), listOf(boleto.listingPrice, boleto.adminFee, boleto.estimatedTotalCharge))
        // The discount code is limited to cards, so boleto gets none.
        assertNull(boleto.discount)
        // The card estimate shows a delivery estimation of 0, the 15 BRL discount and a total of
        // 2750.
        assertEquals(listOf(0f, 15f, 2750f), listOf(card.deliveryEstimation, card.discount, card.estimatedTotalCharge))
        // With cash on delivery on, the gateway reports the configured 9 BRL fee.
        assertEquals(PriceDto(9f, CurrencyCode.BRL), runBlocking { payment.createPaymentGateway().codFee() })

        // The fee stays set while the cash-on-delivery flag is left out.
        FirebaseRemoteConfig.getInstance().apply { setRemoteValues(mapOf("cash_on_delivery_fee" to brl.format(9))) }.fetchAndActivate()
        // Without the flag the gateway reports no fee, even though the fee value is still present.
        assertNull(runBlocking { payment.createPaymentGateway().codFee() })
    }

    @Test
    fun aProviderNameTheAppDoesNotKnowIsNotPickedBeforeAKnownProvider() {
        // Both providers are available; the one the app does not know comes first.
        val answer = listOf(DeliveryProviderInfo(true, null, "FLASH"), DeliveryProviderInfo(true, null, "LOGGI"))
        // The proxy answers every API method with the same list, whichever method the use case
        // calls.
        val api = Proxy.newProxyInstance(LanviriaApi::class.java.classLoader, arrayOf(LanviriaApi::class.java)) { _, _, _ -> Single.just(answer) } as LanviriaApi
        val component = LanviriaApp.component as DaggerAppComponent
        val home = Position(-22.9035, -43.1772, "Rio de Janeiro", null, "20040-002", "BR", "BRL", "Avenida Rio Branco, 10")
        // The known provider is picked even though it comes second in the list.
        assertEquals("LOGGI", DeliveryInfoUsecase(component.positionRepository, api, component.analytics).fetchDeliveryProviders("l3", home).blockingGet().provider)
    }
}
