/*
 * Pays for a delivery through Stripe by turning card or Google Pay details into a confirmed setup
 * intent, then registering the resulting payment method with the backend. prepare fetches a
 * publishable key for the estimate's currency and installs it in the global PaymentConfiguration.
 * pay casts the input, calls confirmPayment to get a payment method id, sends that id to
 * createPayment, and turns every thrown error into a Failure.
 */
package payment.stripe

import app.auth.Session
import app.payment.input.PaymentMethodInput
import com.stripe.android.PaymentConfiguration
import com.stripe.android.Stripe
import com.stripe.android.exception.CardException
import com.stripe.android.model.Address
import com.stripe.android.model.ConfirmSetupIntentParams
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import delivery.DeliveryEstimation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.Logger
import org.json.JSONObject
import lanviria.app.LanviriaApp
import lanviria.delivery.create.payment.data.remote.CreatePaymentRequest
import lanviria.delivery.payment.gateway.PaymentGateway
import lanviria.network.LanviriaApi
import javax.inject.Provider

class StripePaymentProvider constructor(
    private val remoteService: LanviriaApi,
    private val stripeClient: Provider<Stripe>,
    private val currentSession: Provider<Session>,
    private val lanviriaRemoteService: LanviriaApi,
    private val ioContext: CoroutineDispatcher
) : PaymentProvider {

    companion object{
        /**
         * Computed once when the companion loads, e.g. android-33 on API level 33, and sent in the
         * card's metadata tags.
         */
        val platformTag = "android-${android.os.Build.VERSION.SDK_INT}"
    }
    /**
     * Errors are only logged, so a failed key fetch leaves PaymentConfiguration as it was before
     * the call.
     */
    override suspend fun prepare(deliveryEstimation: DeliveryEstimation) {
        try {
            val paymentConfig = remoteService.getPaymentConfigurationToken(deliveryEstimation.currency)
            val stripePk = paymentConfig.token
            PaymentConfiguration.init(LanviriaApp.context, stripePk)
        } catch (t: Throwable) {
            Logger.error(t)
        }
    }

    override suspend fun pay(deliveryEstimation: DeliveryEstimation,paymentMethodInput: PaymentMethodInput?) : PaymentResult{
        return try {
            // A null or non-Stripe input makes this cast throw, and the catch below turns that
            // into a Failure.
            val stripeCardInput = paymentMethodInput as PaymentMethodInput.StripeCardInput
            val paymentMethodId = confirmPayment(paymentMethodInput)
            val createPaymentRequest = CreatePaymentRequest(paymentMethodId, currencyCode = stripeCardInput.currencyCode)
            lanviriaRemoteService.createPayment(createPaymentRequest)
            PaymentResult.Success(paymentMethodInput,paymentMethodId)
        } catch (t: Throwable) {
            // Card declines are wrapped in InvalidPaymentException; every other error,
            // cancellation included, is returned unchanged.
            when(t){
                is CardException-> PaymentResult.Failure(PaymentGateway.InvalidPaymentException(t))
                else->PaymentResult.Failure(t)
            }
        }
    }
    /**
     * Returns the id of the payment method attached to the confirmed setup intent; throws if the
     * client returns null or no id.
     */
    private suspend fun confirmPayment(paymentMethodInput: PaymentMethodInput.StripeCardInput): String {
        // Its token is later passed as the setup intent client secret, fetched per currency.
        val paymentToken = remoteService.getPaymentDetailsToken(paymentMethodInput.currencyCode)
        // A Google Pay payload takes precedence; only without it is a credit card needed, and
        // checkNotNull throws if that is missing too.
        val params: PaymentMethodCreateParams = if (paymentMethodInput.googlePayPayload == null) {
            val creditCard = checkNotNull(paymentMethodInput.creditCard)
            val cardBuilder = PaymentMethodCreateParams.Card.Builder()
                .apply {
                    setNumber(creditCard.number)
                    setCvc(creditCard.cvc)
                    setExpiryMonth(creditCard.month)
                    setExpiryYear(creditCard.year)
                }.build()
            val address = Address.Builder().run {
                setCountry(paymentMethodInput.country.toString())
                setCity(paymentMethodInput.city)
                setLine1(paymentMethodInput.address)
                build()
            }
            val billingDetails = PaymentMethod.BillingDetails.Builder().run {
                setAddress(address)
                setEmail(paymentMethodInput.email)
                setPhone(paymentMethodInput.phone)
                setName(paymentMethodInput.fullName)
                build()
            }
            // Metadata for the payment method; with no current user, USER_ID is an empty string
            // rather than being left out.
            val customTags = mapOf("PLATFORM" to platformTag,
                "CLIENT_VERSION" to "6.1.7",
                "USER_ID" to (currentSession.get().currentUser()?.key?.name()?: ""))
            PaymentMethodCreateParams.create(cardBuilder, billingDetails,customTags)
        } else {
            // Throws JSONException if the payload is not valid JSON, which pay reports as a
            // Failure.
            PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentMethodInput.googlePayPayload))
        }
        val confirmParams = ConfirmSetupIntentParams.create(params, paymentToken.token)
        // The synchronous confirm call blocks, so it runs on the injected dispatcher instead of
        // the caller's context.
        return withContext(ioContext) {
            checkNotNull(stripeClient.get().confirmSetupIntentSynchronous(confirmParams)?.paymentMethodId)
        }
    }
}
