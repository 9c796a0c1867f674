/*
 * Declares the app's HTTP endpoints as a Retrofit interface for the current user, listings,
 * favorites, conversations, devices, notifications, deliveries, payments and payouts. Retrofit
 * builds each call from the annotations: @Path arguments fill the path, null @Query arguments are
 * dropped, and @Body objects go through the configured converter. RxJava Single and Completable
 * calls run when subscribed, while suspend calls run in a coroutine and throw on a non-2xx
 * response. The @Url methods take a full URI, such as a page's next link.
 */
package lanviria.network

import app.report.listeners.ReportRequest
import country.Country
import com.neovisionaries.i18n.CurrencyCode
import io.reactivex.Completable
import io.reactivex.Single
import java.net.URI
import lanviria.backend.model.DeviceDto
import lanviria.backend.model.User
import lanviria.backend.model.UserLocationUpdateDto
import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.conversation.data.remote.MessageRequest
import lanviria.dashboard.data.remote.Notification
import lanviria.delivery.confirm.banking.data.remote.Bank
import lanviria.delivery.confirm.banking.data.remote.BrBankPayoutRequest
import lanviria.delivery.confirm.banking.data.remote.Payout
import lanviria.delivery.confirm.banking.data.remote.SaBankPayoutRequest
import lanviria.delivery.confirm.data.remote.ConfirmDeliveryRequest
import lanviria.delivery.create.data.remote.DeliveryCreationRequest
import lanviria.delivery.create.data.remote.DeliveryProviderInfo
import lanviria.delivery.create.data.remote.MoipTokenDto
import lanviria.delivery.create.payment.data.remote.ConfirmPaymentTokenDto
import lanviria.delivery.create.payment.data.remote.CreatePaymentRequest
import lanviria.delivery.create.payment.data.remote.PaymentConfigurationDto
import lanviria.delivery.data.remote.DeliveryDto
import lanviria.delivery.data.remote.DeliveryEstimationDto
import lanviria.delivery.data.remote.DeliveryStateRequest
import lanviria.listing.data.remote.FavoriteDto
import lanviria.listing.data.remote.ListingDtoLegacy
import lanviria.listing.data.remote.ListingSearchDto
import lanviria.listing.data.remote.ListingStatus
import lanviria.listing.data.remote.NewListing
import lanviria.search.data.remote.ListingDto
import lanviria.search.data.remote.SearchResultDto
import lanviria.user.data.remote.UserUpdateDto
import paging.Page
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface LanviriaApi {

    /**
     * With no leading slash this path resolves under the base URL's path rather than from the host
     * root; the payment-token and payout lookups below do the same.
     */
    @GET("api/v1/users/me")
    fun getUser(): Single<User>

    /**
     * Both filters are optional, and passing null for either leaves that parameter out of the
     * query.
     */
    @GET("/api/v1/users/me/classifieds")
    suspend fun getMyListings(@Query("since") since: Long?, @Query("status") status: ListingStatus?): Page<ListingDto>

    /**
     * The Cache-Control header bypasses cached responses; each map entry is added as one more
     * query parameter after offset and limit.
     */
    @GET("/api/v1/classifieds/search")
    @Headers("Cache-Control: no-cache")
    suspend fun searchListings(@Query("offset") offset: Int,
                               @Query("limit") limit: Int,
                               @QueryMap queryParams: Map<String, String>): Page<SearchResultDto>

    @GET("/api/v1/users/me/favorites")
    @Headers("Cache-Control: no-cache")
    fun getFavorites(@Query("limit") limit: Int): Single<Page<FavoriteDto>>

    /**
     * Adding and removing a favorite share one path and differ only in method, POST versus DELETE;
     * neither returns a body.
     */
    @POST("/api/v1/users/me/favorites/{key}")
    fun addFavorite(@Path("key") key: String): Completable

    @DELETE("/api/v1/users/me/favorites/{key}")
    fun removeFavorite(@Path("key") key: String): Completable

    @PUT("/api/v1/users/me")
    suspend fun updateUser(@Body update: UserUpdateDto): User

    @DELETE("/api/v1/users/me")
    fun deleteUser(): Completable

    @DELETE("/api/v1/classifieds/{id}")
    fun deleteListing(@Path("id") key: String): Completable

    /**
     * Same path as getListingLegacy below; they differ only in the parsed model and in being a
     * suspend call rather than a Single.
     */
    @GET("/api/v1/classifieds/{listing_id}")
    suspend fun getListing(@Path("listing_id") key: String): ListingDto

    @GET("/api/v1/classifieds/{listing_id}")
    fun getListingLegacy(@Path("listing_id") key: String): Single<ListingDtoLegacy>

    @GET("/api/v1/listings/similar/{listing_id}")
    suspend fun getSimilarListings(@Path("listing_id") listingKey: String, @Query("limit") limit: Int): List<ListingSearchDto>


    @POST("/api/v1/classifieds")
    suspend fun createListing(@Body listingPreview: NewListing): ListingDto

    @PUT("/api/v1/classifieds/{key}")
    suspend fun updateListing(@Path("key") key: String, @Body listing: NewListing): ListingDto

    @PUT("/api/v1/users/me/location")
    fun updateLocation(@Body update: UserLocationUpdateDto): Completable

    /**
     * The literal ?cursor in the path is sent as a bare query parameter ahead of offset, since and
     * limit; since is dropped when null.
     */
    @GET("/api/v1/users/me/conversations?cursor")
    fun getConversations(@Query("offset") offset: Int, @Query("since") since: Long?, @Query("limit") limit: Int): Single<Page<Conversation>>

    @GET("/api/v1/users/me/conversations/{conversationId}/messages")
    fun getConversationMessages(@Path("conversationId") conversationId: String, @Query("since") date: Long?, @Query("limit") limit: Int): Single<Page<ConversationMessage>>

    /**
     * Fetches the given URI as is; its (URI) -> Single<Page<T>> shape fits the provider that
     * PaginationMapper takes.
     */
    @GET
    fun getNextConversationMessages(@Url next: URI): Single<Page<ConversationMessage>>

    @POST("/api/v1/users/me/conversations")
    fun startConversation(@Body message: MessageRequest): Single<ConversationMessage>

    @GET
    fun getNextConversations(@Url next: URI): Single<Page<Conversation>>

    @PUT("/api/v1/users/me/conversations/{conversationId}")
    fun updateConversation(@Path("conversationId") conversationId: String): Completable

    @DELETE("/api/v1/users/me/conversations/{conversationId}")
    fun deleteConversation(@Path("conversationId") conversationId: String): Completable

    /**
     * Device registration here uses v2; LegacyLanviriaApi registers through the v1 path.
     */
    @POST("/api/v2/users/me/devices")
    fun registerDevice(@Body device: DeviceDto): Single<DeviceDto>

    /**
     * Removes a device by id on the same v2 devices path that registerDevice posts to.
     */
    @DELETE("/api/v2/users/me/devices/{id}")
    fun unregisterDevice(@Path("id") deviceId: String): Completable

    @POST("/api/v1/report")
    fun sendReport(@Body reportRequest: ReportRequest): Completable

    @GET("/api/v2/users/me/notifications")
    fun getNotifications(@Query("limit") limit: Int, @Query("offset") offset: Int): Single<Page<Notification>>

    /**
     * Unlike most paging queries here, since is a non-null Long and so is always sent.
     */
    @GET("/api/v2/delivery/me")
    fun getMyDeliveries(@Query("limit") limit: Int, @Query("offset") offset: Int, @Query("since") since: Long): Single<Page<DeliveryDto>>

    /**
     * Shares its path template with getDeliveryByOrderId; this one suspends and returns the
     * delivery directly.
     */
    @GET("/api/v2/delivery/me/{delivery_id}")
    suspend fun getDelivery(@Path("delivery_id") deliveryKEy: String): DeliveryDto

    @GET
    fun getNextDeliveries(@Url next: URI): Single<Page<DeliveryDto>>

    @GET
    suspend fun getNextListings(@Url next: URI): Page<ListingDto>

    /**
     * Country is turned into query text by Retrofit's string converter, which falls back to
     * toString.
     */
    @GET("/api/v2/delivery/info")
    fun getDeliveryProviders(@Query("listing") listingKey: String,
                             @Query("city") city: String,
                             @Query("country") countryCode: Country): Single<List<DeliveryProviderInfo>>


    /**
     * Every parameter but the discount code is non-null and always sent; a null discount code is
     * left out of the query.
     */
    @GET("/api/v2/delivery/estimation")
    suspend fun getDeliveryEstimation(@Query("listing") listingKey: String,
                               @Query("latitude") latitude: Double,
                               @Query("longitude") longitude: Double,
                               @Query("address") address: String,
                               @Query("delivery_provider") provider: String,
                               @Query("discount_code") code: String?): DeliveryEstimationDto


    @POST("/api/v2/delivery")
    fun createDelivery(@Body deliveryRequest: DeliveryCreationRequest): Single<DeliveryDto>

    /**
     * The order id fills the path and the confirmation details go in the body; the updated
     * delivery is emitted.
     */
    @PUT("/api/v2/delivery/{order-id}")
    fun confirmDelivery(@Path("order-id") orderId: String,
                        @Body deliveryRequest: ConfirmDeliveryRequest): Single<DeliveryDto>

    @GET("/api/v2/delivery/me/{order_id}")
    fun getDeliveryByOrderId(@Path("order_id") orderId: String): Single<DeliveryDto>

    @GET("/api/v2/payment/moip/publicKey")
    suspend fun getMoipPublicKey(): MoipTokenDto

    /**
     * CurrencyCode becomes query text the same way as Country; the v1 configuration token and v2
     * details token differ in path and response model.
     */
    @GET("api/v1/payment/user/me/token")
    suspend fun getPaymentConfigurationToken(@Query("currency") currency: CurrencyCode): PaymentConfigurationDto

    @GET("api/v2/payment/user/me/details/token")
    suspend fun getPaymentDetailsToken(@Query("currency") currency: CurrencyCode): ConfirmPaymentTokenDto

    /**
     * Declares no result, so the call simply returns on success and throws on a failing status.
     */
    @POST("/api/v2/payment/user/me/details")
    suspend fun createPayment(@Body paymentRequest: CreatePaymentRequest)

    @GET("api/v1/payout/cities")
    fun getPayoutCities(@Query("country") countryCode: Country): Single<List<String>>

    @GET("api/v1/payout/banks")
    fun getPayoutBanks(@Query("country") countryCode: Country): Single<List<Bank>>

    /**
     * Both payout submissions post to the same path; only the body type the caller passes differs.
     */
    @POST("/api/v1/payout/user/me/details")
    fun submitBrBankPayout(@Body payoutRequest: BrBankPayoutRequest): Single<Payout>

    @POST("/api/v1/payout/user/me/details")
    fun submitSaBankPayout(@Body payoutRequest: SaBankPayoutRequest): Single<Payout>

    /**
     * The new state goes as a PUT body to the order's state sub-path and nothing is returned.
     */
    @PUT("/api/v2/delivery/me/{order-id}/state")
    suspend fun updateDeliveryState(@Path("order-id") orderId: String, @Body state: DeliveryStateRequest)
}
