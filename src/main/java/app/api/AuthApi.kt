/*
 * Declares the Retrofit endpoints for signing in, registering, checking an email, recovering a
 * password and fetching a client-credentials token. Sign-in calls return the backend User as an
 * RxJava Single. register and lostPassword return Completable, so they only signal success or
 * failure. clientToken returns a plain Call so ReauthInterceptor can execute it synchronously
 * inside OkHttp's authenticator, and resetPassword is a suspend function for coroutine callers.
 */
package app.api

import io.reactivex.Completable
import io.reactivex.Single
import lanviria.auth.data.remote.AuthToken
import lanviria.auth.data.remote.BasicCredential
import lanviria.auth.data.remote.EmailValidationResponse
import lanviria.auth.data.remote.FacebookCredential
import lanviria.auth.data.remote.GoogleCredential
import lanviria.auth.data.remote.ResetPasswordRequest
import lanviria.backend.model.User
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import java.util.Locale

interface AuthApi {


    @POST("/oauth/bridge/google")
    fun loginGoogle(@Body credentials: GoogleCredential): Single<User>

    @POST("/oauth/bridge/facebook2")
    fun loginFacebook(@Body credentials: FacebookCredential): Single<User>

    @POST("/oauth/bridge/token")
    fun loginToken(@Query("oa") token : String): Single<User>

    @POST("/oauth/bridge/basic")
    fun loginBasic(@Body credentials: BasicCredential): Single<User>

    @GET("/oauth/validate")
    fun validateEmail(@Query("email") email: String): Single<EmailValidationResponse>

    /**
     * Form encoding sends the password as a body field, while username, email and locale stay in
     * the query string.
     */
    @FormUrlEncoded
    @POST("/api/v1/register")
    fun register(
        @Query("user") username: String,
        @Query("email") email: String,
        @Field("pw") password: String,
        @Query("locale") locale: Locale
    ): Completable

    @POST("/api/v1/register/lost-password")
    fun lostPassword(@Query("email") email: String, @Body emptyString: String): Completable

    @PUT("/api/v1/users/me")
    suspend fun resetPassword(@Query("token") token: String, @Body resetPasswordRequest: ResetPasswordRequest): User

    /**
     * The grant type is fixed in the path, and Retrofit appends client_id and client_secret as
     * further query parameters.
     */
    @GET("/oauth/v2/token?grant_type=client_credentials")
    fun clientToken(@Query("client_id") clientID: String, @Query("client_secret") secret: String): Call<AuthToken>


}
