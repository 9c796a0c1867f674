/*
 * Backs a place picker screen. At creation it loads the device position once. It turns each query
 * sent to searchChannel into place predictions near that position, and it checks a chosen
 * suggestion and produces an address result. Position, predictions, selection and the check's
 * outcome are exposed through LiveData fields, which the search loop and validatePlace read and
 * write. Queries that arrive while positionData is still null produce no predictions, and with
 * filterEnabled set, selectedPlace must hold a value before results return.
 */
package app.places.picker

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.location.PositionRepository
import base.BaseViewModel
import country.Country
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.RectangularBounds
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import places.AddressPlace
import places.AddressResult
import places.Prediction
import places.suggestion.PlaceSuggestion
import places.usecase.run
import places.usecase.PlacesUsecase
import places.usecase.validatePlace
import lanviria.extensions.requireValue
import lanviria.location.data.Position
import lanviria.places.data.NoAddressException
import lanviria.places.data.NoCoordinatesException

class PlacePickerViewModel(
    val placesUsecase: PlacesUsecase,
    val positionRepository: PositionRepository,
    val analytics: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Read-only view of selectedPlaceData, which callers still write through the public mutable
     * field.
     */
    val selectedPlace: LiveData<Prediction>
        get() = selectedPlaceData

    val predictionsData by lazy { MutableLiveData<List<Prediction>>() }
    /**
     * Starts as null in init and is filled once by the position load; the search loop reads it on
     * every query.
     */
    val positionData by lazy { MutableLiveData<Position?>() }
    val selectedPlaceData by lazy { MutableLiveData<Prediction>() }
    val validatedPlaceData by lazy { MutableLiveData<AddressResult>() }
    /**
     * Rendezvous channel, so a sender suspends until the search loop takes the query;
     * collectLatest then cancels any work still running for an older query.
     */
    val searchChannel by lazy { Channel<String>() }
    /**
     * Read only when search results arrive, so changing it affects the next completed search, not
     * predictions already published.
     */
    var filterEnabled = false

    init {
        positionData.value = null
        compositeDisposable.add(
            positionRepository.loadPositionWithFallback()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onSuccess = {
                        positionData.postValue(it)
                    }
                )
        )
        viewModelScope.launch {
            searchChannel.receiveAsFlow().collectLatest { query ->
                val loc = positionData.value
                if (loc != null) {
                    // Both corners are the same point, so the bounds passed to the places search
                    // have zero area around the current position.
                    val bounds: RectangularBounds = RectangularBounds.newInstance(
                        LatLng(
                            loc.latitude,
                            loc.longitude
                        ),
                        LatLng(
                            loc.latitude,
                            loc.longitude
                        )
                    )
                    val results = withContext(Dispatchers.IO)
                    {
                        placesUsecase.run(
                            bounds,
                            query,
                            Country.fromCode(loc.countryCode),
                            Prediction.sessionToken
                        )
                    }
                    if (filterEnabled) {
                        withContext(Dispatchers.Default) {
                            // Null texts count as empty, and an empty secondaryText is contained
                            // in every string, so in that case every result passes the filter.
                            val selected =
                                results.filter { place -> place.fullText.orEmpty().contains(selectedPlace.requireValue().secondaryText.orEmpty()) }
                            predictionsData.postValue(selected)
                        }
                    } else {
                        // This branch runs on the main-thread coroutine of viewModelScope, so it
                        // assigns value directly instead of posting.
                        predictionsData.value = results
                    }

                }

            }

        }
    }

    fun validatePlace(place: PlaceSuggestion) {
        viewModelScope.launch {
            val validated: AddressResult = withContext(Dispatchers.IO) {
                placesUsecase.validatePlace(place)
            }
            when (validated) {
                is AddressResult.Success -> {
                    validatedPlaceData.postValue(validated)
                    analytics.logEvent(
                        "places_api_suggestion_selected",
                        mapOf("address" to place.address)
                    )
                }
                is AddressResult.Failure -> {
                    val exception = validated.exception
                    // These two failures are forwarded unchanged, without trying the suggestion's
                    // own data.
                    if (exception is NoCoordinatesException || exception is NoAddressException) {
                        validatedPlaceData.value = validated
                    } else {
                        // Fall back to the suggestion itself when its address text contains a postal code
                        val pattern = "([0-9]+-[0-9]+)".toRegex()
                        // Matches at least two digits between ", " and a comma: for "Calle 5,
                        // 28013, Centro" it captures 28013, while the hyphen pattern would capture
                        // a form like 12-345 anywhere.
                        val commaPattern = ",\\s([0-9]+[0-9]+),".toRegex()
                        val address = place.address
                        if ((pattern.containsMatchIn(address) || commaPattern.containsMatchIn(address)) && place.latitude != null && place.longitude != null) {
                            // When both patterns match, the hyphenated code wins over the
                            // comma-delimited one.
                            val postalCode = pattern.find(address)?.groups?.get(1)?.value
                                ?: commaPattern.find(address)?.groups?.get(1)?.value
                                ?: place.postalCode
                            validatedPlaceData.value = AddressResult.Success(
                                AddressPlace(place.latitude, place.longitude, address, postalCode, place.number)
                            )
                        } else {
                            // Reported as missing coordinates even when the coordinates exist and
                            // only the postal code check failed.
                            validatedPlaceData.value = AddressResult.Failure(
                                NoCoordinatesException("Location does not contain coordinates")
                            )
                        }
                    }
                }
            }
        }
    }
}
