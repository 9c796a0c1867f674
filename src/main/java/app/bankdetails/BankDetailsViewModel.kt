/*
 * Loads, lists and saves payout bank details, running each RxJava chain on Schedulers.io() and
 * handing results out through LiveData postValue. Construction starts loading the stored details
 * into bankDetailsLiveData. loadBanks and loadCities each return a fresh LiveData filled for the
 * last known position's country, with a caller fallback list. saveDetails writes the details and
 * then clears payout state. Every subscription joins compositeDisposable from BaseViewModel.
 */
package app.bankdetails

import analytics.AnalyticsTracker
import analytics.CrashReporter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.delivery.switchmaps.DeliveryConfig
import app.location.PositionRepository
import app.payment.BankDetailsReader
import app.payment.BankDetailsWriter
import app.payment.ClearPayoutAction
import app.payment.ConstantListOnErrorFunction
import app.payment.ErrorReportingRepository
import app.payment.SecondaryErrorReportingRepository
import app.payment.HandleErrorReference
import app.payment.ListToObservableFunction
import app.payment.BankNameFunction
import app.payment.PaymentPrefsStore
import app.payment.SaveBankDetailsAction
import base.BaseViewModel
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import lanviria.delivery.confirm.banking.data.BankDetails
import lanviria.extensions.postUnit
import java.util.concurrent.TimeUnit

class BankDetailsViewModel(
        val bankDetailsStore: BankDetailsWriter,
        val positionProvider: BankDetailsReader,
        val banksSource: ErrorReportingRepository,
        val citiesSource: SecondaryErrorReportingRepository,
        val errorReporter: CrashReporter,
        val positionRepository: PositionRepository,
        val bankDetailsSender: PaymentPrefsStore,
        val analytics: AnalyticsTracker
)
    : BaseViewModel() {

    /**
     * Holds the stored details from init, then whatever saveDetails posts before its write
     * finishes.
     */
    val bankDetailsLiveData: MutableLiveData<BankDetails> = MutableLiveData()
    /**
     * loadBanks posts this only on error, while loadCities posts it after success or error.
     */
    val saveDoneLiveData: MutableLiveData<Unit> = MutableLiveData()
    /**
     * Posted only after both the save and the clear-payout actions complete.
     */
    val savedDetailsLiveData: MutableLiveData<BankDetails> = MutableLiveData()

    init {
        // Runs at construction, so no call is needed. A load error is only reported and leaves
        // bankDetailsLiveData unset.
        val source = positionProvider.loadBankDetails()
                .subscribeOn(Schedulers.io())

        source.subscribe(
                BankDetailsPoster(bankDetailsLiveData),
                ErrorReporterHandler(errorReporter)).apply {
            compositeDisposable.add(this)
        }

    }

    fun loadBanks(fallBack: List<String>): LiveData<List<String>> {
        val data = MutableLiveData<List<String>>()
        // For a country in DeliveryConfig.countries, banks are fetched remotely within 3 seconds
        // and mapped through BankNameFunction. A timeout or remote error yields fallBack instead.
        val source: Single<List<String>> = positionRepository.lastKnownPosition()
                .map(PositionCountryCodeMapper)
                .flatMap { countryCode ->
                    when {
                        countryCode in DeliveryConfig.countries
                        -> banksSource.remoteService
                                .getPayoutBanks(countryCode)
                                .timeout(3L, TimeUnit.SECONDS)
                                .flatMapObservable(ListToObservableFunction)
                                .map(BankNameFunction)
                                .toList()
                                .onErrorReturn(ConstantListOnErrorFunction(fallBack))
                                .doOnError(HandleErrorReference(banksSource))
                        else -> {
                            // An unsupported country is reported, but fallBack is still emitted.
                            banksSource.errorReporter.reportException(
                                    "ErrorReporter",
                                    IllegalArgumentException("Getting banks, invalid country code $countryCode"))
                            Single.just(fallBack)
                        }
                    }
                }.subscribeOn(Schedulers.io())
        source
                .subscribe(BankDetailsListPoster(data), {
                    errorReporter.reportException("ErrorReporter", it)
                    saveDoneLiveData.postUnit()
                }).addTo(compositeDisposable)

        return data
    }

    /**
     * The SA form's cities, as loadBanks loads its banks: the given list stands in when the remote
     * list fails.
     */
    fun loadCities(fallBack: List<String>): LiveData<List<String>> {
        val data = MutableLiveData<List<String>>()
        // CityListMapper throws for any country but SA, so data gets no value and the error is
        // only reported. saveDoneLiveData fires either way through doAfterTerminate.
        positionRepository.lastKnownPosition()
                .map(PositionCountryCodeMapper)
                .flatMap(CityListMapper(this, fallBack))
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { saveDoneLiveData.postUnit() }
                .subscribe(BankDetailsListPoster(data), { errorReporter.reportException("ErrorReporter", it) })
                .addTo(compositeDisposable)
        return data
    }

    fun saveDetails(details: BankDetails) {

        // Equal details, by BankDetails equality, skip the write and savedDetailsLiveData.
        if(details == bankDetailsLiveData.value) {
            return
        }

        // Posted before saving, so observers see the new details even if the write fails.
        bankDetailsLiveData.postValue(details)

        // andThen runs ClearPayoutAction only after SaveBankDetailsAction completes. A failed save
        // skips the clear and reaches onError.
        val source = Completable.fromAction(SaveBankDetailsAction(bankDetailsStore,details))
                .andThen(Completable.fromAction(ClearPayoutAction(bankDetailsSender)))
                .subscribeOn(Schedulers.io())


        source.subscribeBy(onError = {
            errorReporter
                    .reportException("ErrorReporter",it)
        },onComplete = {
            savedDetailsLiveData.postValue(details)
        }).addTo(compositeDisposable)

    }

}
