/*
 * Pays through MoipPaymentProvider with Bruno's authenticated API. A credit card payment returns a
 * paymentMethodId that the test decrypts with the backend's private RSA key to recover the card
 * fields. A bank slip payment returns no paymentMethodId. Both results are cast to
 * PaymentResult.Success, so any other result fails the test with a ClassCastException.
 */
package app.delivery.payment

import app.payment.input.CreditCard
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import com.neovisionaries.i18n.CurrencyCode
import delivery.DeliveryEstimation
import java.util.Base64
import javax.crypto.Cipher
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.stripe.PaymentResult
import standin.backend.BackendStandIn
import testsupport.StandInSession

@RunWith(RobolectricTestRunner::class)
class MoipPaymentProviderTest {

    private val backend = BackendStandIn.start()
    private val provider = MoipPaymentProvider(StandInSession(backend, "bruno@example.com", "secret2").api)
    /**
     * The same estimation serves both payments.
     */
    private val estimation = DeliveryEstimation(100f, 15f, 5f, 120f, null, CurrencyCode.BRL)

    @After
    fun close() = backend.close()

    @Test
    fun aCardIsPaidWithItsFieldsEncryptedUnderTheBackendsPublicKey() {
        val input = PaymentMethodInput.MoipCardInput(
            cpf = "11144477735", installments = 3, alias = "DEFAULT", fullName = "Bruno Lima",
            creditCard = CreditCard("4111111111111111", "123", 12, 2030), paymentMethod = PaymentMethod.CreditCard
        )

        val result = runBlocking { provider.pay(estimation, input) } as PaymentResult.Success

        // The result carries back the very input it was paid with.
        assertEquals(input, result.input)
        // The transformation must match the one the provider encrypts with, or decryption fails.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, backend.state.moipKeys.private) }
        // paymentMethodId is Base64 ciphertext. The plaintext holds the card fields as key=value
        // pairs joined by &, in the order number, cvc, month, year.
        assertEquals(
            "number=4111111111111111&cvc=123&expirationMonth=12&expirationYear=2030",
            String(cipher.doFinal(Base64.getDecoder().decode(result.paymentMethodId)))
        )
    }

    @Test
    fun aBankSlipNeedsNoCardAndNoToken() {
        // With PaymentMethod.Boleto, both the card and the installments are null.
        val input = PaymentMethodInput.MoipCardInput(
            cpf = "11144477735", installments = null, alias = "DEFAULT", fullName = "Bruno Lima",
            creditCard = null, paymentMethod = PaymentMethod.Boleto
        )

        val result = runBlocking { provider.pay(estimation, input) } as PaymentResult.Success

        assertNull(result.paymentMethodId)
    }
}
