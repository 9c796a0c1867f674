/*
 * Checks that LocalPaymentDataSource keeps the last payment input in SharedPreferences, written
 * with the app's ObjectMapper on Dispatchers.IO. A Stripe card input comes back equal in every
 * field. Empty storage gives null, and a Moip input paid in cash is not stored at all. A Moip
 * boleto input is stored, but its second argument, 3 when saved, comes back as null.
 */
package payment.data

import android.content.Context
import app.payment.input.CreditCard
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import com.neovisionaries.i18n.CurrencyCode
import country.Country
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import lanviria.network.DispatcherAndMapperProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LocalPaymentDataSourceTest {

    /**
     * Each test gets a fresh Robolectric application, so the "payment" preferences start empty and
     * the first fetch gives null.
     */
    private val source = LocalPaymentDataSource(
        RuntimeEnvironment.getApplication().getSharedPreferences("payment", Context.MODE_PRIVATE),
        DispatcherAndMapperProvider.provideObjectMapper(),
        Dispatchers.IO
    )

    @Test
    fun lastStripeCardInputIsRememberedWhole() = runBlocking {
        val input = PaymentMethodInput.StripeCardInput(
            Country.BR, CurrencyCode.BRL, "Recife", address = "Rua 1", email = "ana@example.com", phone = "81999",
            alias = "Ana", fullName = "Ana Lima", creditCard = CreditCard("4242424242424242", "123", 12, 2030)
        )
        source.savePaymentInput(input)

        // assertEquals compares the whole input, so the card number, CVC and expiry must all
        // survive serialization.
        assertEquals(input, source.fetchPaymentInput())
    }

    @Test
    fun moipInputWithoutCardComesBackAsBoletoAndCashIsNotRemembered() = runBlocking {
        assertNull(source.fetchPaymentInput())
        source.savePaymentInput(PaymentMethodInput.MoipCardInput("12345678909", null, "Ana", "Ana Lima", null, PaymentMethod.Cash))
        // Still null after the save, so a Cash input leaves nothing behind.
        assertNull(source.fetchPaymentInput())

        source.savePaymentInput(PaymentMethodInput.MoipCardInput("12345678909", 3, "Ana", "Ana Lima", null, PaymentMethod.Boleto))

        // The expected value differs from the saved one only in its second argument, which is
        // dropped for Boleto.
        assertEquals(
            PaymentMethodInput.MoipCardInput("12345678909", null, "Ana", "Ana Lima", null, PaymentMethod.Boleto),
            source.fetchPaymentInput()
        )
    }
}
