/*
 * Turns a payment input into a PaymentResult. Boleto inputs succeed with no token. Card inputs are
 * converted to the Moip encryption library's card type, given a public key fetched from the remote
 * service, and encrypted into a token that the success result carries. pay reaches the key through
 * toMoipCreditCard, which calls obtainToken on every conversion. Only MoipEncryptionException
 * becomes a Failure; a failed cast or a null card throws out of pay.
 */
package app.delivery.payment

import app.payment.input.CreditCard
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import br.com.moip.encryption.entities.CreditCard as MoipCreditCard
import br.com.moip.encryption.exception.MoipEncryptionException
import delivery.DeliveryEstimation
import java.security.Security
import org.spongycastle.jce.provider.BouncyCastleProvider
import payment.stripe.PaymentProvider
import payment.stripe.PaymentResult
import lanviria.network.LanviriaApi

class MoipPaymentProvider(val remoteService: LanviriaApi) : PaymentProvider {

    override suspend fun prepare(estimation: DeliveryEstimation) {

    }

    override suspend fun pay(estimation: DeliveryEstimation, input: PaymentMethodInput?): PaymentResult {
        if (input?.paymentMethod == PaymentMethod.Boleto)
            return PaymentResult.Success(input, null)
        try {
            // Runs before each card encryption; Security.addProvider returns -1 and changes
            // nothing when the provider is already installed.
            Security.addProvider(BouncyCastleProvider())
            val creditCard = (input as PaymentMethodInput.MoipCardInput).creditCard
            val moipCreditCard: MoipCreditCard = toMoipCreditCard(checkNotNull(creditCard))
            val encryptToken = moipCreditCard.encrypt()
            return PaymentResult.Success(input, encryptToken)
        } catch (e: MoipEncryptionException) {
            return PaymentResult.Failure(e)
        }
    }

    suspend fun obtainToken(): String {
        val response = remoteService.getMoipPublicKey()
        return response.token
    }

    suspend fun toMoipCreditCard(creditCard: CreditCard): MoipCreditCard {
        val result = MoipCreditCard()
        // Each conversion makes a network call for the public key, so this suspends until the
        // remote service answers.
        result.publicKey = obtainToken()
        result.cvc = creditCard.cvc
        result.number = creditCard.number
        result.expirationMonth = creditCard.month.toString()
        result.expirationYear = creditCard.year.toString()
        return result
    }

}
