// Stand-in for the Places SDK's Places (Places 6.x is unfit here and Google's Places service can't
// be had): the members the app calls. Its clients hand on to the geocoding web APIs at
// BaseUrl.of("https://maps.googleapis.com/"), which runs and tests point at the backend stand-in.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import lanviria.backend.BaseUrl

object Places {

    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    /** Throws IllegalStateException before [initialize], as the SDK does. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient =
        PlacesClient(BaseUrl.of("https://maps.googleapis.com/"), checkNotNull(apiKey) { "Places must be initialized first." })
}
