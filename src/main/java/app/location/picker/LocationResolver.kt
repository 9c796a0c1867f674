/*
 * Turns positions from a FallbackPositionSource into picker results and country codes.
 * resolveResult reverse-geocodes the given coordinates but keeps the caller's address text, then
 * logs an analytics event to every provider after success. resolveCountryCode is also called by
 * the view model's geocoding.
 */
package app.location.picker

import lanviria.location.InvalidLocationException
import analytics.AnalyticsTracker
import analytics.CrashReporter
import com.neovisionaries.i18n.CountryCode
import io.reactivex.Single
import io.reactivex.functions.Consumer
import location.geocoding.FallbackPositionSource
import lanviria.location.data.Position
import lanviria.location.model.Coordinates
import java.util.Locale

class LocationResolver(
    val locale: Locale,
    val errorReporter: CrashReporter,
    val geocoderManager: FallbackPositionSource,
    val analytics: AnalyticsTracker
) {

    fun resolveResult(coordinates: Coordinates?, orAddress: String?): Single<LocationPickerResult> {
        // Both inputs are required; if either is null, the Single fails with
        // InvalidLocationException, an error type the shown error handlers leave unreported.
        return if (coordinates != null && orAddress != null) {
            geocoderManager.positionForCoordinates(coordinates).map { position ->
                    LocationPickerResult(coordinates, orAddress, resolveCountryCode(position), position.city, position.subLocality)
                }.doAfterSuccess(
                Consumer<LocationPickerResult> {
                    analytics.providers.forEach { provider -> provider.logEvent("location_from_autocomplete") }
                })
        } else {
            Single.error(InvalidLocationException("Invalid coordinates: $coordinates, orAddress: $orAddress"))
        }
    }

    fun resolveCountryCode(position: Position): CountryCode {
        // With caseSensitive false, a position code of "fr" still matches FRANCE; when nothing
        // matches, the failure is reported and the device locale's country is tried instead.
        return CountryCode.getByCode(position.countryCode, false) ?: run {
            errorReporter.reportException("ErrorReporter", RuntimeException("Cannot obtain countryCode for $position"))
            CountryCode.getByCode(locale.country, false)
        }
    }
}
