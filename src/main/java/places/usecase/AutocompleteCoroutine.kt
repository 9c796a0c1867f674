/*
 * Fetches address-type autocomplete predictions from the Places SDK for a typed query, biased
 * towards the given bounds and restricted to the country's code when one is passed. The caller
 * supplies the session token. An ApiException is reported, logged to every analytics provider and
 * then treated as an empty result. In both cases a suggestions event with the query and the result
 * count is logged before the SDK predictions are mapped to the app's Prediction model.
 */
package places.usecase

import country.Country
import com.google.android.gms.common.api.ApiException
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import kotlinx.coroutines.tasks.await
import places.Prediction

suspend fun PlacesUsecase.run(
    bounds: RectangularBounds,
    query: String,
    country: Country?,
    sessionToken: AutocompleteSessionToken,
): List<Prediction> {
    var status = "?"
    val predictions = try {
        val request = FindAutocompletePredictionsRequest.builder()
            .setLocationBias(bounds)
            .setTypeFilter(PLACE_TYPE_ADDRESS)
            .setCountry(country?.code)
            .setSessionToken(sessionToken)
            .setQuery(query)
            .build()
        // await suspends until the SDK task finishes. Exceptions other than ApiException propagate
        // to the caller without any analytics event.
        placesClient.findAutocompletePredictions(request).await().autocompletePredictions
    } catch (ex: ApiException) {
        errorReporter.reportException("Error when fetching predictions", ex)
        analytics.providers.forEach { it.logEvent("places_api_error", mapOf("error_name" to ex.message)) }
        // Falling back to an empty list lets the suggestions event below still fire, with count 0,
        // and makes the function return no predictions.
        emptyList<AutocompletePrediction>()
    }
    analytics.providers.forEach {
        it.logEvent(
            "places_api_suggestions",
            mapOf(
                "text" to query,
                "status" to status,
                "count" to predictions.size,
            ),
        )
    }
    // Passing null as the character style yields the texts without highlight spans, so toString
    // gives plain strings.
    return predictions.map { prediction ->
        Prediction(
            placeId = prediction.placeId,
            fullText = prediction.getFullText(null).toString(),
            primaryText = prediction.getPrimaryText(null).toString(),
            secondaryText = prediction.getSecondaryText(null).toString(),
        )
    }
}

private val PLACE_TYPE_ADDRESS = TypeFilter.ADDRESS
