/*
 * Retrofit service that reverse-geocodes a "latlng" query string into an AddressDto.
 */
package lanviria.places.data.remote

import retrofit2.http.GET
import retrofit2.http.Query

interface PlacesApiService {

    @GET("/maps/api/geocode/json")
    suspend fun getPlaceByLatLng(@Query("latlng") latLng: String, @Query("key") key: String): AddressDto
}
