/*
 * Holds the location picker's state. It geocodes chosen coordinates into a LocationPickerResult on
 * the IO scheduler and posts it to resultLiveData, and at construction it loads a position for
 * positionLiveData. Both subscriptions are added to compositeDisposable. Failures go to the crash
 * reporter, except InvalidLocationException from geocoding, which only fires loadingSignal.
 */
package app.location.picker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import base.BaseViewModel
import analytics.AnalyticsTracker
import analytics.CrashReporter
import app.location.PositionRepository
import lanviria.extensions.postUnit
import lanviria.location.InvalidLocationException
import lanviria.location.data.Position
import lanviria.location.model.Coordinates

class LocationPickerViewModel(
    val errorReporter: CrashReporter,
    val positionRepository: PositionRepository,
    val resolver: LocationResolver,
    val analytics: AnalyticsTracker
) : BaseViewModel() {

    var selectionState = 0
    /**
     * Set by callers before geocoding: 2 for the initial map coordinates, 3 for the device
     * location.
     */
    var selectionSource = 0
    var hasPendingSelection = false

    val loadingSignal = MutableLiveData<Unit>()
    val resultLiveData = MutableLiveData<LocationPickerResult>()

    val errorLiveData = MutableLiveData<Throwable>()
    /**
     * The lazy's value is read at once on the next line, so the LiveData is created with the view
     * model and exposed only through the read-only type.
     */
    private val lazyPositionLiveData = lazy { MutableLiveData<Position>() }
    val positionLiveData: LiveData<Position> = lazyPositionLiveData.value

    /**
     * For a position with no address but city "Lyon", selectedAddress becomes "Lyon", and
     * countryCode comes from resolver.resolveCountryCode, which may report and fall back to the
     * locale.
     */
    fun geocodeCoordinates(coordinates: Coordinates) {
        // Falls back from address to city, sub-locality, country and finally the raw coordinates
        resolver.geocoderManager.positionForCoordinates(coordinates).map { position ->
            LocationPickerResult(Coordinates(position.latitude, position.longitude),
                position.address ?: position.city ?: position.subLocality ?: position.countryCode ?: Coordinates(position.latitude, position.longitude).displayText,
                resolver.resolveCountryCode(position), position.city, position.subLocality)
        }.subscribeOn(Schedulers.io()).subscribe({ resultLiveData.postValue(it) },
            {
                // A failure leaves resultLiveData unchanged, so loadingSignal is the only thing
                // observers see.
                loadingSignal.postUnit()
                if (it !is InvalidLocationException) {
                    errorReporter.reportException("ErrorReporter", it)
                }
            }).addTo(compositeDisposable)
    }

    /**
     * Runs after the property initializers above it, so lazyPositionLiveData already exists, and
     * the position load starts as soon as the view model is built.
     */
    init {
        positionRepository.loadPositionWithFallback()
            .subscribeOn(Schedulers.io())
            .subscribeBy({
                errorReporter.reportException("ErrorReporter", it)
            },
                lazyPositionLiveData.value::postValue)
            .addTo(compositeDisposable)
    }
}
