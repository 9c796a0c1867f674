/*
 * Declares a second Retrofit interface for listing lookups and search, user profiles, country
 * categories, geocoding, premium users, delivery restrictions, v1 device registration and reports.
 * Suspend calls throw on non-2xx responses, while RxJava Single and Completable calls run only
 * when subscribed.
 */
package lanviria.network

import app.report.listeners.ReportRequest
import country.Country
import com.neovisionaries.i18n.CurrencyCode
import io.reactivex.Completable
import io.reactivex.Single
import lanviria.backend.model.DeviceDto
import lanviria.backend.model.User
import lanviria.category.data.remote.CategoriesResponse
import lanviria.delivery.create.data.remote.DeliveryRestrictionsDto
import lanviria.listing.data.remote.ListingDtoLegacy
import lanviria.listing.data.remote.ListingSearchDto
import lanviria.location.data.remote.PositionDto
import lanviria.search.data.remote.ListingDto
import lanviria.search.data.remote.SearchResultDto
import paging.Page
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Several endpoints here are also declared in LanviriaApi with the same paths.
 */
interface LegacyLanviriaApi {

    /**
     * Reads the same classified path as getListingLegacy but parses it into the newer ListingDto.
     */
    @GET("/api/v1/classifieds/{listing_key}")
    suspend fun getListingByKey(@Path("listing_key") key: String): ListingDto

    @GET("/api/v1/classifieds/{listing_id}")
    fun getListingLegacy(@Path("listing_id") listingId: String): Single<ListingDtoLegacy>


    @GET("/api/v1/listings/similar/{listing_id}")
    suspend fun getSimilarListings(@Path("listing_id") listingKey: String, @Query("limit") limit: Int): List<ListingSearchDto>

    @GET("/api/v1/classifieds/search")
    @Headers("Cache-Control: no-cache")
    suspend fun searchListings(@Query("offset") offset: Int,
                               @Query("limit") limit: Int,
                               @QueryMap queryParams: Map<String, String>): Page<SearchResultDto>

    /**
     * Each tag becomes its own tags parameter, so listOf("a", "b") sends tags=a&tags=b; a null
     * author or currency is left out.
     */
    @GET("/api/v1/listings")
    @Headers("Cache-Control: no-cache")
    suspend fun getListings(@Query("offset") offset: Int,
                            @Query("limit") limit: Int,
                            @Query("tags") tags: List<String>,
                            @Query("author_id") author: String?,
                            @Query("price.currency") currency: CurrencyCode?): Page<ListingDto>

    /**
     * Responses from /api/v1/users/ paths other than /me, including this one, premium and devices,
     * are not checked by UserBanInterceptor.
     */
    @GET("/api/v1/users/{user}")
    @Headers("Cache-Control: no-cache")
    suspend fun getUserById(@Path("user") key: String): User

    /**
     * The country fills the path through Retrofit's string conversion and the language goes in as
     * lc.
     */
    @GET("/api/v1/countries/{country}")
    fun getCountryCategories(@Path("country") countryCode: Country,
                             @Query("lc") language: String): Single<CategoriesResponse>

    /**
     * Every parameter defaults to null and null ones are dropped, so a caller can geocode from
     * coordinates alone, an address alone, or any mix.
     */
    @GET("api/v2/geocoder")
    @Headers("Cache-Control: no-cache")
    fun getGeocodedPosition(@Query("latitude") latitude: Double? = null,
                            @Query("longitude") longitude: Double? = null,
                            @Query("address") address: String? = null,
                            @Query("country") countryCode: Country? = null,
                            @Query("region") region: String? = null,
                            @Query("city") city: String? = null,
                            @Query("locale") locale: String? = null): Single<PositionDto>

    @GET("/api/v1/users/premium")
    suspend fun getPremiumUsers(): List<String>


    @GET("/api/v2/delivery/restrictions")
    suspend fun getDeliveryRestrictions(): List<DeliveryRestrictionsDto>




    /**
     * This registers devices through the v1 path, while LanviriaApi uses v2.
     */
    @POST("/api/v1/users/devices")
    fun registerDevice(@Body device: DeviceDto): Single<DeviceDto>



    /**
     * Same path and body as sendReport in LanviriaApi.
     */
    @POST("/api/v1/report")
    fun sendReport(@Body reportRequest: ReportRequest): Completable
}
