/*
 * Retrofit contract for calls made without a signed-in user: registering a device, fetching a user
 * by key and asking for a location from the network.
 */
package lanviria.backend

import io.reactivex.Single

import lanviria.location.model.NetworkLocationResponse
import lanviria.models.Key
import lanviria.models.core.User
import lanviria.models.input.DeviceRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LanviriaRemoteServiceUnauth {
    @POST("/api/v1/users/devices")
    fun registerDevice(@Body device: DeviceRequest): Single<DeviceRequest>

    /**
     * The Key is turned into the path segment by Retrofit's string conversion.
     */
    @GET("/api/v1/users/{user}")
    fun getUser(@Path("user") user: Key<User>): Single<User>

    /**
     * The Cache-control header asks caches for a fresh response every time.
     */
    @GET("api/v1/geocoder")
    @Headers("Cache-control: no-cache")
    fun networkLocation(): Single<NetworkLocationResponse>
}
