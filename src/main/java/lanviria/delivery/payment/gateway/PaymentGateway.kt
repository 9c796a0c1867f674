/*
 * Routes payments to one of two providers chosen by remote feature flags. The constructor fails
 * when the cash-on-delivery and moip flags are both on, and selectedGateway is fixed on first
 * access. Cash payments succeed without a provider call, other methods go to selectedGateway, and
 * the discount and fee lookups run on the remote config's dispatcher.
 */
package lanviria.delivery.payment.gateway

import delivery.DeliveryEstimation
import kotlinx.coroutines.withContext
import country.Country
import payment.stripe.PaymentProvider
import payment.stripe.PaymentResult
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import app.payment.input.PaymentMethodInput.MoipCardInput
import app.payment.input.PaymentMethodInput.StripeCardInput
import lanviria.backend.model.PriceDto
import lanviria.config.data.remote.DiscountCodeDto
import app.config.remote.RemoteConfiguration

class PaymentGateway(
        val remoteConfig: RemoteConfiguration,
        val cashGateway: PaymentProvider,
        val moipGateway: PaymentProvider
) {
    init {
        val cashOnDeliveryFeatureOn = remoteConfig.getBoolean("feature_cash_on_delivery")
        val moipPaymentFeatureOn    = remoteConfig.getBoolean("feature_moip_payment_provider")

        // Either flag alone, or neither, is accepted; both at once fail construction.
        if (cashOnDeliveryFeatureOn && moipPaymentFeatureOn) {
            throw IllegalStateException("Both cash and moip are enabled.")
        }
    }

    /**
     * The flag is read once by lazy, so later flag changes don't switch providers. With the moip
     * flag off, the cash provider is used.
     */
    val selectedGateway by lazy {
        if (remoteConfig.getBoolean("feature_moip_payment_provider")) moipGateway else cashGateway
    }

    /**
     * Returns the first discount whose country equals the given one, or null when the config
     * returns null or nothing matches.
     */
    suspend fun creditCardDiscountCode(country: Country): DiscountCodeDto? {
        return withContext(remoteConfig.dispatcher) {
            remoteConfig.cardOnlyDiscounts()
        }?.firstOrNull {
            it.country == country
        }
    }

    /**
     * The fee for paying cash on delivery, from the remote configuration; null while cash on
     * delivery is off or no fee is set.
     */
    suspend fun codFee(): PriceDto? = withContext(remoteConfig.dispatcher) {
        val json = remoteConfig.getString("cash_on_delivery_fee")
        // A disabled flag, blank text, or JSON that fails to parse as PriceDto all yield null
        // instead of throwing.
        if (!remoteConfig.getBoolean("feature_cash_on_delivery") || json.isBlank()) {
            null
        } else {
            runCatching { remoteConfig.objectMapper.readValue(json, PriceDto::class.java) }.getOrNull()
        }
    }

    class InvalidPaymentException(cause: Throwable) : RuntimeException(cause)

    fun matchesGateway(paymentMethodInput: PaymentMethodInput?): Boolean {
        if (paymentMethodInput == null) return false

        /**
         * A Stripe card input matches only when the cash provider is selected.
         */
        return when (paymentMethodInput) {
            is StripeCardInput -> selectedGateway == cashGateway
            is MoipCardInput   -> selectedGateway == moipGateway
        }
    }

    suspend fun pay(deliveryEstimation: DeliveryEstimation, paymentMethodInput: PaymentMethodInput): PaymentResult {
        return when (paymentMethodInput.paymentMethod) {
            // Cash returns Success with the input and null, whichever provider is selected and
            // without contacting it.
            PaymentMethod.Cash -> PaymentResult.Success(paymentMethodInput, null)
            else -> selectedGateway.pay(deliveryEstimation, paymentMethodInput)
        }
    }
}
