/*
 * Authenticated Retrofit contract built on RxJava 2 types: conversations and messages, classified
 * search, device registration, deletions and reviews. Single is used for one-shot reads and posts,
 * and Completable for deletes. The URI overloads of messages and conversations follow a page's
 * next link, fitting PaginationUtils.paginatedRequestOf, which chains a first Single with these
 * calls until no next link is left.
 */
package lanviria.backend

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.net.URI

import lanviria.conversation.data.remote.Conversation
import lanviria.conversation.data.remote.ConversationMessage
import lanviria.conversation.data.remote.MessageRequest
import lanviria.models.Results
import lanviria.models.Reviews
import lanviria.models.core.Annonce
import lanviria.models.input.DeviceRequest

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface LanviriaRemoteService {
    /**
     * The path literal already adds a bare cursor query parameter, and offset, since and limit are
     * appended to it. Retrofit leaves out since while it is null.
     */
    @GET("/api/v1/users/me/conversations?cursor")
    fun conversations(
        @Query("offset") offset: Int = 0,
        @Query("since") since: Long? = null,
        @Query("limit") limit: Int = 100
    ): Single<Results<Conversation>>

    /**
     * Without since, the request carries only limit, which defaults to 100 messages.
     */
    @GET("/api/v1/users/me/conversations/{conversationId}/messages")
    fun messages(
        @Path("conversationId") conversationId: String,
        @Query("since") date: Long? = null,
        @Query("limit") limit: Int = 100
    ): Single<Results<ConversationMessage>>

    /**
     * next is an absolute URI taken from a previous page's next field, so Retrofit does not apply
     * the path from the annotation.
     */
    @GET
    fun messages(@Url next: URI): Single<Results<ConversationMessage>>

    @GET
    fun conversations(@Url next: URI): Single<Results<Conversation>>

    @POST("/api/v1/users/me/conversations")
    fun sendMessage(@Body message: MessageRequest): Single<ConversationMessage>

    /**
     * queryParams adds free-form filters next to offset and limit; unlike the other calls, this
     * one returns an RxJava 2 Observable.
     */
    @GET("/api/v1/classifieds/search")
    fun search(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @QueryMap queryParams: Map<String, String>
    ): Observable<Results<Annonce>>

    /**
     * This is the signed-in counterpart of LanviriaRemoteServiceUnauth.registerDevice, on a different
     * path.
     */
    @POST("/api/v1/users/me/devices")
    fun registerDevice(@Body device: DeviceRequest): Single<DeviceRequest>

    /**
     * Completable only signals success or failure, with no body.
     */
    @DELETE("/api/v1/users/me/devices/{id}")
    fun unregisterDevice(@Path("id") deviceId: String): Completable

    @DELETE("/api/v1/users/me/conversations/{conversationId}")
    fun deleteConversation(@Path("conversationId") conversationId: String): Completable

    @DELETE("/api/v1/users/me")
    fun deleteAccount(): Completable

    @GET("/api/v1/users/{user}/reviews")
    fun reviews(@Path("user") key: String): Single<Reviews>

    /**
     * The empty companion exists so extension functions can be declared on
     * LanviriaRemoteService.Companion.
     */
    companion object {}
}
