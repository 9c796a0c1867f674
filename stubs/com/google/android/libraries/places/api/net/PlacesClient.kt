// Stand-in for the Places SDK's client and its requests (Places 6.x is unfit here, and Google's
// Places service can't be had). Autocomplete hands the typed text on to the geocoder at
// api/v2/geocoder and answers with the place it finds; a prediction's id is "latitude,longitude",
// and fetching it hands on to the reverse geocoding at maps/api/geocode/json.
package com.google.android.libraries.places.api.net

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import java.util.concurrent.Executors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class PlacesClient(private val baseUrl: String, private val apiKey: String) {

    private val http = OkHttpClient()
    private val mapper = ObjectMapper()

    /**
     * Sends only the query and upper-cased country and answers at most one prediction, where the
     * SDK lists several; type filter, location bias and session token are dropped. A 404 gives an
     * empty list, and so does a found place without latitude.
     */
    fun findAutocompletePredictions(request: FindAutocompletePredictionsRequest): Task<FindAutocompletePredictionsResponse> =
        Tasks.call(executor) {
            val url = (baseUrl.trimEnd('/') + "/api/v2/geocoder").toHttpUrl().newBuilder()
                .addQueryParameter("address", request.query)
                .apply { request.country?.let { addQueryParameter("country", it.uppercase()) } }
                .build()
            val found = get(url.toString(), notFound = true)
            val predictions = found?.takeIf { it.hasNonNull("latitude") }?.let {
                val secondary = listOfNotNull(it.text("city"), it.text("region"), it.text("country")).joinToString(", ")
                // With no address, the primary text falls back to the city, region and country
                // line, so a result with city Lyon, no region and country FR reads "Lyon, FR".
                AutocompletePrediction("${it["latitude"].asDouble()},${it["longitude"].asDouble()}", it.text("address") ?: secondary, secondary)
            }
            FindAutocompletePredictionsResponse(listOfNotNull(predictions))
        }

    /**
     * Ignores placeFields and sets id, address, coordinates and components whatever fields are
     * asked, where the SDK fills only the fields requested; no result gives ApiException with
     * ERROR.
     */
    fun fetchPlace(request: FetchPlaceRequest): Task<FetchPlaceResponse> = Tasks.call(executor) {
        val url = (baseUrl.trimEnd('/') + "/maps/api/geocode/json").toHttpUrl().newBuilder()
            .addQueryParameter("latlng", request.placeId).addQueryParameter("key", apiKey).build()
        val result = get(url.toString(), notFound = false)?.get("results")?.firstOrNull()
            ?: throw ApiException(Status(CommonStatusCodes.ERROR, "NOT_FOUND: ${request.placeId}"))
        val location = result["geometry"]["location"]
        val components = result["address_components"].map { component ->
            AddressComponent(component.text("long_name")!!, component.text("short_name"), component["types"].map { it.asText() })
        }
        FetchPlaceResponse(Place(request.placeId, result.text("formatted_address"),
            LatLng(location["lat"].asDouble(), location["lng"].asDouble()), AddressComponents(components)))
    }

    private fun get(url: String, notFound: Boolean): JsonNode? =
        http.newCall(Request.Builder().url(url).build()).execute().use { response ->
            when {
                response.isSuccessful -> mapper.readTree(response.body!!.string())
                notFound && response.code == 404 -> null
                else -> throw ApiException(Status(CommonStatusCodes.NETWORK_ERROR, "HTTP ${response.code}"))
            }
        }

    private fun JsonNode.text(name: String): String? = get(name)?.takeUnless { it.isNull }?.asText()

    private companion object {
        val executor = Executors.newCachedThreadPool()
    }
}

class FindAutocompletePredictionsRequest private constructor(
    val query: String?,
    val country: String?,
    val typeFilter: TypeFilter?,
    val locationBias: RectangularBounds?,
    val sessionToken: AutocompleteSessionToken?,
) {
    class Builder {
        private var query: String? = null
        private var country: String? = null
        private var typeFilter: TypeFilter? = null
        private var locationBias: RectangularBounds? = null
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun setLocationBias(bounds: RectangularBounds?) = apply { this.locationBias = bounds }
        fun setSessionToken(token: AutocompleteSessionToken?) = apply { this.sessionToken = token }
        fun build() = FindAutocompletePredictionsRequest(query, country, typeFilter, locationBias, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)

class FetchPlaceRequest private constructor(val placeId: String, val placeFields: List<Place.Field>) {
    companion object {
        @JvmStatic
        fun newInstance(placeId: String, placeFields: List<Place.Field>) = FetchPlaceRequest(placeId, placeFields)
    }
}

class FetchPlaceResponse(val place: Place)
