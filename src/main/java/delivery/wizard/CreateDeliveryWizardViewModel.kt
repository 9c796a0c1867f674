/*
 * Drives a delivery checkout wizard: it pairs the pending address with the selected payment
 * method, requests a delivery estimate whenever either changes, and exposes the result as
 * estimate. EstimateDeliveryResultHandler writes providerInfo and lastEstimate back here and
 * passes the estimation to the selected payment gateway. createRequest builds the delivery request
 * from that address, listing, provider and payment result. onRequestSuccess and onRequestError log
 * analytics and post a WizardAction to stateLiveData.
 */
package delivery.wizard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.auth.Session
import app.cart.alarm.AddToCartUsecase
import app.cart.alarm.RemoveFromCartUsecase
import app.delivery.submit.DeliveryViewModel
import app.delivery.submit.WizardAction
import app.payment.input.PaymentMethod
import app.payment.input.PaymentMethodInput
import app.location.PositionRepository
import analytics.AnalyticsTracker
import dagger.Lazy
import delivery.DeliveryEstimation
import delivery.create.GetCreditCardDiscountCodeUsecase
import delivery.create.PostDeliveryUsecase
import delivery.create.PrepareDeliveryUsecase
import delivery.data.AddressPhone
import delivery.data.DeliverySyncSources
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import payment.stripe.PaymentResult
import lanviria.backend.model.toPosition
import lanviria.database.room.models.SimpleListing
import lanviria.delivery.create.data.remote.DeliveryCreationRequestFactory
import lanviria.delivery.create.data.remote.DeliveryProviderInfo
import lanviria.delivery.create.data.remote.PostDeliveryRequest
import lanviria.delivery.data.remote.DeliveryRequestResult
import lanviria.delivery.payment.gateway.PaymentGateway
import lanviria.extensions.postUnit
import lanviria.extensions.requireValue
import lanviria.extensions.hasValue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Provider

class CreateDeliveryWizardViewModel(
    private val currentSession: Provider<Session>,
    val savedDeliveryInfoRepository: DeliverySyncSources,
    val analytics: AnalyticsTracker,
    private val prepareDeliveryLazyUsecase: Lazy<PrepareDeliveryUsecase>,
    positionRepository: PositionRepository,
    val cartUsecase: AddToCartUsecase,
    val removeFromCartUsecase: RemoveFromCartUsecase,
    private val estimateUsecase: GetCreditCardDiscountCodeUsecase,
    val paymentGateway: PaymentGateway,
    postDeliveryUsecase: PostDeliveryUsecase,
) : DeliveryViewModel(postDeliveryUsecase, positionRepository, analytics) {

    val selectedPayment = MutableLiveData<PaymentMethodInput>()

    val estimateState by lazy { MutableLiveData<DeliveryEstimation?>() }

    val pendingEvent = MutableLiveData<Unit>()

    /**
     * Set to Unit when an estimate fails. A StateFlow drops equal values, so a later failure while
     * it still holds Unit emits nothing new.
     */
    val retryFlow: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val refreshFlow: MutableStateFlow<Unit?> = MutableStateFlow(null)
    val cartState by lazy { MutableLiveData<Unit>() }
    /**
     * Starts as CreditCard, so requireValue on it succeeds before the user chooses. A change here
     * triggers a new estimate through the mediator in init.
     */
    val selectedPaymentMethod = MutableLiveData<PaymentMethod>(PaymentMethod.CreditCard)
    private val retryStateFlow: StateFlow<Unit?> = retryFlow.asStateFlow()

    /**
     * Read by EstimateDeliveryCoroutine, so it must be assigned before any address reaches the
     * estimate pipeline, or the lateinit access throws.
     */
    lateinit var listing: SimpleListing
    /**
     * Assigned from each successful estimate by EstimateDeliveryResultHandler. createRequest reads
     * its provider, so it stays unset until one estimate succeeds.
     */
    lateinit var providerInfo: DeliveryProviderInfo
    var lastEstimate: DeliveryEstimation? = null

    val estimate: LiveData<DeliveryEstimation?>
    var paymentResult: PaymentResult? = null
    /**
     * Wraps the dagger Lazy so the prepare usecase is resolved only when the first estimate runs.
     */
    val prepareDeliveryLazy =
        lazy {
            prepareDeliveryLazyUsecase.get()
        }

    val isCashEnabled = MutableLiveData<Boolean>()

    val retryEvent = MutableLiveData<Unit>()
    val clearEvent = MutableLiveData<Unit>()
    val navigateEvent = MutableLiveData<Unit>()
    val cartRemovedEvent = MutableLiveData<Unit>()

    init {
        // Pairs the latest distinct address with the latest distinct method. Address A with Cash
        // gives (A, Cash); picking CreditCard then gives (A, CreditCard) and a new estimate. A
        // method change before any address writes null.
        val location =
            MediatorLiveData<Pair<AddressPhone, PaymentMethod>?>().apply {
                val addresses = pendingRequest.distinctUntilChanged()
                val type = selectedPaymentMethod.distinctUntilChanged()

                // A new address is estimated with the currently selected payment method
                addSource(addresses) { value = it to selectedPaymentMethod.requireValue() }

                addSource(type) { selected ->
                    value = addresses.value?.let { it to selected }
                }
            }
        // Each pair gets a fresh LiveData, so a result from an earlier request lands in a LiveData
        // that switchMap no longer follows. The earlier subscription stays in compositeDisposable
        // rather than being cancelled here.
        estimate =
            location.switchMap { pair ->
                val addressPhone = pair?.first
                val type = pair?.second
                MutableLiveData<DeliveryEstimation?>().apply {
                    // With either part missing, no request is made and the returned LiveData never
                    // gets a value.
                    if (addressPhone != null && type != null) {
                        // The suspending estimate is wrapped as a Single. A failure sets
                        // retryFlow, and a success goes to EstimateDeliveryResultHandler, which
                        // posts into this LiveData.
                        rxSingle { EstimateDeliveryCoroutine(this@CreateDeliveryWizardViewModel, addressPhone, type)() }
                            .subscribeOn(Schedulers.io())
                            .subscribeBy(
                                onError = { retryFlow.value = Unit },
                                onSuccess = EstimateDeliveryResultHandler(this@CreateDeliveryWizardViewModel, this),
                            ).addTo(compositeDisposable)
                    }
                }
            }

        analytics.providers.forEach {
            it.logEvent("begin_checkout", null)
        }
        viewModelScope.launch { EmitPaymentInfoIfSavedAction(this@CreateDeliveryWizardViewModel)() }

        observeScreenState()
    }

    /**
     * Asks estimateUsecase again for the current method and position, and sends no discount code
     * when it returns null. Needs pendingRequest and selectedPaymentMethod set, providerInfo from
     * a successful estimate, and paymentResult a PaymentResult.Success, or the cast throws.
     */
    override suspend fun createRequest(): PostDeliveryRequest {
        val calculationRequest =
            estimateUsecase(
                paymentMethod = selectedPaymentMethod.requireValue(),
                position = pendingRequest.requireValue().toPosition(),
            )
        return DeliveryCreationRequestFactory.create(
            listingKey = listing.id.name(),
            locationResult = pendingRequest.requireValue(),
            succeededPayment = paymentResult as PaymentResult.Success,
            provider = providerInfo.provider,
            discountCode = calculationRequest?.discountCode,
        )
    }

    /**
     * A null postResult logs error_name as the string "null", since toString on a null receiver
     * returns it, and ErrorEvent is still posted.
     */
    override fun onRequestError(
        postResult: DeliveryRequestResult.DeliveryRequestError?,
        e: Throwable?,
    ) {
        analytics.providers.forEach {
            it.logEvent(
                "delivery_create_error",
                mapOf("error_name" to postResult?.postDeliveryError.toString()),
            )
        }
        stateLiveData.postValue(WizardAction.ErrorEvent(postResult))
    }

    override fun onRequestSuccess(postResult: DeliveryRequestResult.DeliveryRequestSuccess) {
        // Runs in one coroutine in this order: discount lookup, analytics, DeliveryKeyEvent, then
        // a separate coroutine for ResetDeliveryBlock.
        viewModelScope.launch {
            val calculationRequest =
                estimateUsecase(
                    paymentMethod = selectedPaymentMethod.requireValue(),
                    position = pendingRequest.requireValue().toPosition(),
                )

            calculationRequest?.let { discount ->
                analytics.providers.forEach {
                    it.logEvent("on_discount_code", mapOf("source" to discount.discountCode))
                }
            }

            analytics.providers.forEach {
                it.logEvent("delivery_created", null)
            }

            // Throws IllegalStateException when estimate holds no value. switchMap fills it only
            // while estimate is observed.
            val estimation = checkNotNull(estimate.value)
            val config = analytics.remoteConfiguration.get()
            val extra = estimation.adminFee
            // Without an admin fee the purchase value is the configured commission share of the listing price
            val commissionPercent = if (extra == 0f) estimation.listingPrice * (config.getLong("refurbished_commission", 10).toInt().toFloat() / 100f) else extra

            analytics.providers.forEach {
                it.logEvent(
                    "purchase",
                    mapOf(
                        "value" to commissionPercent,
                        "currency" to estimation.currency.toString(),
                    ),
                )
            }
            stateLiveData.postValue(WizardAction.DeliveryKeyEvent(postResult.delivery.id))
            viewModelScope.launch { ResetDeliveryBlock(this@CreateDeliveryWizardViewModel)() }
        }
    }

    /**
     * True only when the current state equals Next. Because postValue applies later, this can
     * still be false right after refreshEstimate.
     */
    override fun hasDeliveryOrder(): Boolean = stateLiveData.value == WizardAction.Next

    override fun hasCreateDraft(): Boolean = pendingRequest.hasValue()

    fun isCashOnDeliveryEnabled() = paymentGateway.remoteConfig.getBoolean("feature_cash_on_delivery")

    /**
     * Cash re-estimates through the mediator only if an address exists and Cash was not already
     * selected. autoUpdate also reruns observeScreenState.
     */
    fun selectCashOnDelivery(autoUpdate: Boolean) {
        selectedPaymentMethod.value = PaymentMethod.Cash
        analytics.providers.forEach {
            it.logEvent("on_cash_of_delivery_selected")
        }
        if (autoUpdate) {
            observeScreenState()
        }
    }

    fun setCashEnabled(enabled: Boolean) {
        // True only when enabled is true and the selected gateway equals the cash gateway;
        // otherwise false is posted.
        isCashEnabled.postValue(enabled && (paymentGateway.selectedGateway == paymentGateway.cashGateway))
    }

    fun refreshEstimate() {
        if (pendingRequest.hasValue()) {
            stateLiveData.postValue(WizardAction.Next)
        }
    }

    fun cleanUp() {
        analytics.trackGooglePayPayment()
        pendingEvent.postUnit()
    }

    /**
     * Builds a lambda and invokes it at once, so the body runs on every call. Ordinals outside 0
     * to 2 log nothing but still post Done, store the input and launch PaymentSelectedAction.
     */
    fun onPaymentSelected(input: PaymentMethodInput) =
        {
            // Payment types are told apart by their declaration order
            when (input.paymentMethod.ordinal) {
                0 -> analytics.providers.forEach { it.logEvent("on_credit_card_payment", null) }
                1 -> analytics.providers.forEach { it.logEvent("on_boleto_payment", null) }
                2 -> analytics.providers.forEach { it.logEvent("on_cash_payment", null) }
            }
            stateLiveData.postValue(WizardAction.Done)
            selectedPayment.value = input
            viewModelScope.launch { PaymentSelectedAction(this@CreateDeliveryWizardViewModel)() }
        }()

    fun setPaymentInfo(payment: PaymentMethodInput) {
        selectedPayment.value = payment
    }

    /**
     * The payment steps' names for the calls above: submit takes the chosen payment and moves the
     * wizard on, updateInput only keeps it, and the card radio picks card or cash.
     */
    fun submit(input: PaymentMethodInput) = onPaymentSelected(input)

    fun updateInput(input: PaymentMethodInput) = setPaymentInfo(input)

    fun setCardSelected(selected: Boolean) {
        // true picks CreditCard with no analytics. false goes through selectCashOnDelivery without
        // rerunning observeScreenState.
        if (selected) selectedPaymentMethod.value = PaymentMethod.CreditCard else selectCashOnDelivery(false)
    }

    fun getPaymentMethod(): LiveData<PaymentMethod> = selectedPaymentMethod

    /**
     * The summary's pay button: pays the last estimate with the selected payment.
     */
    fun onSummaryAction() {
        viewModelScope.launch { submitPayment() }
    }

    companion object
}
