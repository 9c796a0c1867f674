/*
 * Holds the payment step's state as three StateFlows: the chosen payment input, a credit-card
 * discount price and a cash-on-delivery fee. On creation it starts three coroutines that load the
 * saved input (kept only if the gateway accepts it), the discount for the current position's
 * country, and the COD fee; each flow stays null when nothing applies. Callers may replace the
 * input with update, persist it with submit or savePaymentInput, and log the chosen method as an
 * analytics event tagged with the active provider.
 */
package payment.listeners

import androidx.lifecycle.viewModelScope
import app.delivery.payment.MoipPaymentProvider
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import app.location.PositionRepository
import analytics.AnalyticsTracker
import base.BaseViewModel
import delivery.data.DeliverySyncSources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import payment.PaymentProvider
import payment.stripe.StripePaymentProvider
import lanviria.backend.model.PriceDto
import lanviria.delivery.payment.gateway.PaymentGateway
import tracking.PaymentMethodAnalytics

class PaymentViewModel(
    private val savedDeliveryInfoRepository: DeliverySyncSources,
    private val positionRepository: PositionRepository,
    private val paymentGateway: PaymentGateway,
    private val analytics: AnalyticsTracker
) : BaseViewModel() {

    private val paymentInputFlow = MutableStateFlow<PaymentMethodInput?>(null)
    private val discountPriceFlow = MutableStateFlow<PriceDto?>(null)

    private val codPriceFlow = MutableStateFlow<PriceDto?>(null)

    val paymentInputState = paymentInputFlow.asStateFlow()
    val discountPriceState = discountPriceFlow.asStateFlow()

    val codPriceState = codPriceFlow.asStateFlow()

    /**
     * The payment input the form shows; update hands the wizard's payment data on to it.
     */
    val events = paymentInputState

    fun update(input: PaymentMethodInput?) {
        paymentInputFlow.value = input
    }

    /**
     * The three loads run as sibling coroutines, so none waits on another; a saved input arriving
     * after an update call replaces that update.
     */
    init {
        viewModelScope.launch {
            launch { maybeEmitSavedPaymentInput() }
            launch { maybeEmitDiscount() }
            launch { maybeShowTheCodLabel() }
        }
    }

    /**
     * Emits only when the gateway returns a discount code for the position's two-letter country
     * code, which may be a fallback position.
     */
    suspend fun maybeEmitDiscount() {
        val discountCode =
            paymentGateway.creditCardDiscountCode(positionRepository.positionOrFallback().countryCode2)
        if (discountCode != null) {
            discountPriceFlow.emit(discountCode.value)
        }
    }

    suspend fun maybeEmitSavedPaymentInput() {
        val paymentInput = savedDeliveryInfoRepository.paymentInputSource.fetchPaymentInput()
        if (paymentGateway.matchesGateway(paymentInput)) {
            paymentInputFlow.emit(paymentInput)
        } else {
            Logger.log("PaymentInput not emitted as not supported")
        }
    }

    /**
     * Emits the fee only when the gateway reports one; otherwise the COD price stays null.
     */
    suspend fun maybeShowTheCodLabel() {
        val codFee = paymentGateway.codFee()
        if (paymentGateway.codFee() != null) {
            codPriceFlow.emit(codFee)
        }
    }

    /**
     * Throws via error for any gateway other than Moip or Stripe. A null method sends only the
     * source param; otherwise payment_method carries the analytics name, so Cash becomes COD.
     */
    fun sendPaymentMethodAnalytics(paymentMethod: PaymentMethod?) {
        val paymentProvider = when (val gateway = paymentGateway.selectedGateway) {
            is MoipPaymentProvider -> PaymentProvider.Moip
            is StripePaymentProvider -> PaymentProvider.Stripe
            else -> error("Unknown payment provider $gateway")
        }

        val params = mutableMapOf<String, String>(
            "source" to paymentProvider.name
        )

        val paymentMethodAnalyticsValue = paymentMethod?.let {
            when (paymentMethod) {
                PaymentMethod.CreditCard -> PaymentMethodAnalytics.CreditCard
                PaymentMethod.Boleto -> PaymentMethodAnalytics.Boleto
                PaymentMethod.Cash -> PaymentMethodAnalytics.COD
            }.name
        }

        paymentMethodAnalyticsValue?.let {
            params["payment_method"] = paymentMethodAnalyticsValue
        }

        // The same event name and params go to every registered analytics provider.
        analytics.providers.forEach {
            it.logEvent(
                name = "delivery_buyer_payment",
                params = params,
            )
        }
    }

    /**
     * Keeps the input the payment step hands in, as savePaymentInput does.
     */
    fun submit(input: PaymentMethodInput) = savePaymentInput(input)

    /**
     * Runs in viewModelScope, so this returns before the save finishes and the work is cancelled
     * along with the view model.
     */
    fun savePaymentInput(paymentMethodInput: PaymentMethodInput) {
        viewModelScope.launch {
            savedDeliveryInfoRepository.paymentInputSource.savePaymentInput(paymentMethodInput)
            // Tracked only after savePaymentInput returns. A save that throws is not tracked.
            analytics.trackAddPaymentInfoSuccess()
        }
    }
}
