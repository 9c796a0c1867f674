package app.confirmdelivery

import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsTracker
import app.dbo.DeliveryDbo
import app.delivery.switchmaps.DeliveryMapper
import lanviria.delivery.confirm.data.ConfirmDeliveryItem
import app.delivery.RemoteDeliveryRepository
import androidx.lifecycle.viewModelScope
import app.delivery.submit.DeliveryViewModel
import app.delivery.submit.SubmitDeliveryAction
import kotlinx.coroutines.launch
import app.delivery.submit.WizardAction
import app.delivery2.GetDeliveryUsecase
import app.delivery2.DeliverySyncUsecase
import lanviria.extensions.hasValue
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.location.PositionRepository
import logging.Logger2
import app.payment.BankDetailsReader
import app.payment.PaymentRepository
import app.payment.ReadPayoutCallable
import app.payment.SavePayoutFunction
import lanviria.delivery.confirm.banking.data.BankDetails
import lanviria.delivery.confirm.banking.data.remote.BrBankPayoutRequest
import lanviria.delivery.confirm.banking.data.remote.Payout
import lanviria.delivery.confirm.banking.data.remote.SaBankPayoutRequest
import lanviria.delivery.confirm.data.remote.ConfirmDeliveryRequest
import lanviria.delivery.data.remote.DeliveryRequestResult
import lanviria.delivery.usecase.GetRemoteDeliveryUsecase

class ConfirmDeliveryViewModel(
    val repository: DeliverySyncUsecase,
    private val remoteDeliveryUsecase: GetRemoteDeliveryUsecase,
    private val bankDetailsReader: BankDetailsReader,
    val analytics: AnalyticsTracker,
    val getDeliveryUsecase: GetDeliveryUsecase,
    private val remoteDeliveryRepository: RemoteDeliveryRepository,
    private val payoutRepository: PaymentRepository,
    positionRepository: PositionRepository,
) : DeliveryViewModel(remoteDeliveryRepository, positionRepository, analytics) {

    val delivery = MutableLiveData<ConfirmDeliveryItem>()
    val bankDetails = MutableLiveData<BankDetails>()
    val payout = MutableLiveData<Payout>()
    val refreshTrigger = MutableLiveData<Unit>()

    fun onDeliveryFetched(result: ConfirmDeliveryItem) {
        // The key goes onto the delivery repository before the delivery is published and the state is
        // refreshed.
        remoteDeliveryRepository.deliveryKey = result.key
        delivery.postValue(result)
        // Bank details load on the io thread, so the result is posted. An error is only logged and
        // leaves bankDetails unset.
        bankDetailsReader.loadBankDetails().subscribeOn(Schedulers.io())
            .subscribe(bankDetails::postValue, Logger2::e)
            .addTo(compositeDisposable)
        observeScreenState()
    }

    /**
     * Each checkNotNull throws IllegalStateException when its value is missing, so the payout must
     * be resolved before this runs.
     */
    override suspend fun createRequest(): ConfirmDeliveryRequest {
        return ConfirmDeliveryRequest(
            checkNotNull(pendingRequest.value?.phone),
            checkNotNull(pendingRequest.value?.addressDetails?.position),
            checkNotNull(pendingRequest.value?.addressDetails?.details),
            checkNotNull(payout.value?.id)
        )
    }

    override fun onRequestError(status: DeliveryRequestResult.DeliveryRequestError?, error: Throwable?) {
        analytics.trackEvent("delivery_confirmed_error", mapOf("error_name" to status?.postDeliveryError.toString()))
        stateLiveData.postValue(WizardAction.ErrorEvent(status))
        Logger2.d(error, "Error confirming delivery")
    }

    override fun onRequestSuccess(deliveryRequestSuccess: DeliveryRequestResult.DeliveryRequestSuccess) {

        analytics.trackEvent("delivery_confirmed")
        stateLiveData.postValue(WizardAction.DeliveryKeyEvent(deliveryRequestSuccess.delivery.id))
    }

    override fun hasDeliveryOrder() = !isBusy()
    override fun hasCreateDraft() = pendingRequest.hasValue() && isBusy()
    /**
     * blockingGet holds the calling thread until the stored lookup finishes and rethrows its error
     * here.
     */
    fun isBusy(): Boolean {
        // The stored bank details are always queried, even when already loaded
        val hasStoredDetails = bankDetailsReader.loadBankDetails().blockingGet() != null
        return bankDetails.hasValue() || hasStoredDetails
    }

    /**
     * Throws IllegalStateException when the stored delivery has no key.
     */
    fun mapDelivery(deliveryDbo: DeliveryDbo): ConfirmDeliveryItem {
        return ConfirmDeliveryItem(
            conversationId = deliveryDbo.conversationId,
            key = checkNotNull(deliveryDbo.key),
            itemId = deliveryDbo.listing.key,
            title = deliveryDbo.listing.listingTitle,
            image = deliveryDbo.listing.image,
            price = DeliveryMapper.toPrice(deliveryDbo.listing.price),
        )
    }

    fun requestPayout() {
        // Requires loaded bank details. Done is posted before the payout is resolved.
        val details = checkNotNull(bankDetails.value)
        stateLiveData.postValue(WizardAction.Done)

        // A stored payout is used if present, otherwise one is created remotely
        val source = Maybe.fromCallable<Payout>(ReadPayoutCallable(payoutRepository.paymentStore))

        // A non-null cpf selects the BR request, which needs accountType and agency; the SA
        // request needs city. These checks throw while the chain is built, so that error escapes
        // this method instead of reaching handleError.
        val other =
            (if (details.cpf != null) payoutRepository.remoteService.submitBrBankPayout(
                BrBankPayoutRequest(
                    bankName = details.bankName,
                    beneficiary = details.beneficiary,
                    beneficiaryId = details.cpf,
                    accountNumber = details.iban,
                    accountType = checkNotNull(details.accountType),
                    agency = checkNotNull(details.agency),
                )
            ) else payoutRepository.remoteService.submitSaBankPayout(
                SaBankPayoutRequest(
                    bankName = details.bankName,
                    city = checkNotNull(details.city),
                    beneficiary = details.beneficiary,
                    iban = details.iban,
                )
            ))
                .flatMap(SavePayoutFunction(payoutRepository))
        // Results arrive on the main thread because payout.value is set directly. The payout is
        // set before SubmitDeliveryAction.submit so createRequest can read its id.
        val subscription = (source.switchIfEmpty(other)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()))
            .subscribeBy(
                onError = this::handleError,
                onSuccess = {
                    payout.value = it
                    viewModelScope.launch { SubmitDeliveryAction(this@ConfirmDeliveryViewModel).submit() }
                })
        // Disposed together with the view model's other subscriptions.
        subscription.addTo(compositeDisposable)
    }

    /** The summary's address edit goes back to the address step. */
    fun onNextClicked() = stateLiveData.postValue(WizardAction.Back)

    /** The summary's bank details edit goes back to the bank details step. */
    fun onSubmitClicked() = stateLiveData.postValue(WizardAction.Cancel)

    /** The summary's confirmation, once scrolled to its end, pays out and confirms. */
    fun onScrollToBottomClicked() = requestPayout()
}
