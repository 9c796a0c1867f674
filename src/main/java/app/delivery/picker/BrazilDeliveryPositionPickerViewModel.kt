package app.delivery.picker

import address.form.CepFormInput
import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.delivery.address.GetCepAddressUsecase
import app.location.PositionRepository
import app.selection.state.CepLookupResult
import app.selection.state.SelectionState
import base.BaseViewModel
import delivery.data.DeliverySyncSources
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import location.geocoding.FallbackPositionSource
import logging.Logger
import lanviria.backend.model.toDomainPosition
import lanviria.extensions.isBadRequestError
import lanviria.extensions.isNetworkException
import lanviria.location.data.DomainPosition
import lanviria.location.model.CoordinatesCountry
import lanviria.util.RareButExpectedException

/**
 * View model for Brazilian delivery address picker.
 *
 * This view model handles location/address based on brazillian postal codes (CEP).
 */
class BrazilDeliveryPositionPickerViewModel(
    val getCepAddressUsecase: GetCepAddressUsecase,
    val geocoderManager: FallbackPositionSource,
    val savedDeliveryInfoRepository: DeliverySyncSources,
    val positionRepository: PositionRepository,
    val analytics: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Starts as CepFailure, so no address is shown and the CEP field is open before any lookup.
     */
    val cepState = MutableStateFlow<CepLookupResult>(CepLookupResult.CepFailure)
    /**
     * Stays UnselectedState unless a saved position and a saved phone are both found, or a submit
     * replaces it.
     */
    val positionState = MutableStateFlow<SelectionState>(SelectionState.UnselectedState)

    init {
        viewModelScope.launch {
            // Load previous position and phone to restore states
            val position = savedDeliveryInfoRepository.positionSource.getLastPosition()
            val phoneNumber = savedDeliveryInfoRepository.phoneSource.loadPhone()

            // A restore needs both values; with only one of them saved, the picker starts
            // unselected.
            if (phoneNumber != null && position != null) {
                positionState.value =
                    SelectionState.RestoredState(position, phoneNumber)
            }
        }

        // Recorded once per view model instance, whether or not anything is restored.
        analytics.trackAddShippingInfoSession()
    }

    /**
     * Geocodes the formatted address of the given CEP form input, or returns null if that fails.
     */
    suspend fun geocodeOrNull(cepFormInput: CepFormInput): DomainPosition? {
        // Every failure becomes null so the caller can fall back. Only bad-request and network
        // errors are logged; other errors return null without a log.
        val info = try {
            geocoderManager.positionForName(cepFormInput.formatAddress()).await()
        } catch (e: Throwable) {
            if (e.isBadRequestError() || e.isNetworkException()) {
                Logger.d(RareButExpectedException(cause = e), "Error when geocoding a CEP address")
            }
            null
        }
        return info?.toDomainPosition()
    }

    /**
     * Reuses the restored position when the CEP and phone are unchanged; otherwise geocodes
     * the address, falling back to the position repository.
     */
    suspend fun obtainCoordinatesAndCountry(cepFormInput: CepFormInput): CoordinatesCountry {
        // Only a RestoredState can be reused. Cleared or selected states always lead to geocoding.
        val savedPositionState = positionState.value as? SelectionState.RestoredState
        // The CEP and phone must both equal the restored values exactly; any edit to either forces
        // a new geocode.
        val savedPosition =
            if (savedPositionState != null && cepFormInput.cep == savedPositionState.position.postalCode && cepFormInput.phone == savedPositionState.phone) {
                // If the consumer didn't make any changes
                // Just use the same position as the last time
                savedPositionState.position
            } else {
                // geocode the address, or fall back to the repository's position
                geocodeOrNull(cepFormInput) ?: positionRepository.positionOrFallback()
                    .toDomainPosition()
            }

        // The country comes from the same position as the coordinates, so the two always agree.
        return CoordinatesCountry(savedPosition.coordinates, savedPosition.countryCode)
    }

    private var cepLookup: Job? = null

    /**
     * Tries requesting an address using provided postal code
     */
    fun requestAddressWithCep(cep: String) {
        // A newer request cancels one still running, so a stale answer can't overwrite its address.
        cepLookup?.cancel()
        cepLookup = viewModelScope.launch {
            cepState.value = CepLookupResult.CepLoading
            // The use case's failure is caught here, so the state can be updated before deciding
            // whether to rethrow.
            val result = runCatching { getCepAddressUsecase(cep) }
            ensureActive()
            if (result.isSuccess)
                cepState.value = CepLookupResult.CepFound(result.getOrThrow())

            result.onFailure {
                cepState.value = CepLookupResult.CepFailure
                if (it.isNetworkException()) {
                    // Swallow the exception
                } else {
                    // Only network errors are swallowed. Any other failure is logged, and the
                    // failure state is kept.
                    Logger.d(RareButExpectedException(cause = it), "Error when requesting a CEP address")
                }
            }
        }
    }

    fun sendPosition(request: CepFormInput, saveDelivery: Boolean) {
        viewModelScope.launch { SubmitLambda(this@BrazilDeliveryPositionPickerViewModel, request, saveDelivery)() }
    }

    fun removePhoneAndAddress() {
        viewModelScope.launch { RemovePhoneAndAddressLambda(this@BrazilDeliveryPositionPickerViewModel)() }
    }
}
