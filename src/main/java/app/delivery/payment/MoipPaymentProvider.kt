package app.delivery.payment

import app.payment.input.CreditCard
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import br.com.moip.encryption.exception.MoipEncryptionException
import delivery.DeliveryEstimation
import java.security.Security
import org.spongycastle.jce.provider.BouncyCastleProvider
import payment.stripe.PaymentProvider
import payment.stripe.PaymentResult
import lanviria.network.LanviriaApi
import t2.a_2

class MoipPaymentProvider(val remoteService: LanviriaApi) : PaymentProvider {

    override suspend fun prepare(estimation: DeliveryEstimation) {

    }

    override suspend fun pay(estimation: DeliveryEstimation, input: PaymentMethodInput): PaymentResult {
        // Boleto needs no card data, so it succeeds with a null token.
        if (input.paymentMethod == PaymentMethod.Boleto)
            return PaymentResult.Success(input, null)
        try {
            // Runs on every payment; adding an already installed provider is a no-op.
            Security.addProvider(BouncyCastleProvider())
            // Input that is not Boleto must be MoipCardInput. A failed cast or a null card throws,
            // and only MoipEncryptionException becomes Failure.
            val creditCard = (input as PaymentMethodInput.MoipCardInput).creditCard
            val moipCreditCard: a_2 = toMoipCreditCard(checkNotNull(creditCard))
            val encryptToken = moipCreditCard.a()
            return PaymentResult.Success(input, encryptToken)
        } catch (e: MoipEncryptionException) {
            return PaymentResult.Failure(e)
        }
    }

    suspend fun obtainToken(): String {
        val response = remoteService.getMoipPublicKey()
        return response.token
    }

    suspend fun toMoipCreditCard(creditCard: CreditCard): a_2 {
        val result = a_2()
        // Fetches the token from the remote service on every conversion.
        result.e = obtainToken()
        result.d = creditCard.cvc
        result.c_5 = creditCard.number
        result.a = creditCard.month.toString()
        result.b = creditCard.year.toString()
        return result
    }

}
