/*
 * Retrofit declarations for signing in, registering, resetting a password and checking an email.
 * Retrofit builds the implementation. Each login overload and the other calls return an Observable
 * that callers subscribe to, while token returns a Call that the caller must execute or enqueue.
 */
package lanviria.api

import java.util.Locale

import lanviria.api.entities.EmailValidationResponse
import lanviria.models.Acknowledge
import lanviria.models.auth.AuthToken
import lanviria.models.auth.BasicCredential
import lanviria.models.auth.FacebookCredential
import lanviria.models.core.User

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import rx.Observable

interface LoginInterface {

    @POST("/oauth/bridge/basic")
    fun login(@Body credentials: BasicCredential): Observable<User>

    /**
     * The three login overloads differ only in their argument type, so the argument passed decides
     * which bridge endpoint is called; this one sends an existing token as the oa query parameter.
     */
    @POST("/oauth/bridge/token")
    fun login(@Query("oa") token: String): Observable<User>

    @POST("/oauth/bridge/facebook2")
    fun login(@Body credentials: FacebookCredential): Observable<User>

    @GET("/oauth/v2/token?grant_type=client_credentials")
    fun token(
        @Query("client_id") clientID: String,
        @Query("client_secret") secret: String
    ): Call<AuthToken>

    /**
     * Only pw goes into the form-encoded body; user, email and locale travel in the query string,
     * the Locale in its string form.
     */
    @FormUrlEncoded
    @POST("/api/v1/register")
    fun register(
        @Query("user") username: String,
        @Query("email") email: String,
        @Field("pw") password: String,
        @Query("locale") locale: Locale
    ): Observable<Acknowledge>

    @POST("/api/v1/register/lost-password")
    fun resetPassword(@Query("email") email: String): Observable<Acknowledge>

    @GET("/oauth/validate")
    fun validateEmail(@Query("email") email: String): Observable<EmailValidationResponse>
}
