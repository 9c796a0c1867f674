/*
 * Answers failed-authorization responses for OkHttp by fetching a fresh client-credentials token
 * and retrying the request with it. authenticate logs the failure and hands off to
 * requestNewToken. That method first inspects a size-limited copy of the error body, then calls
 * AuthApi.clientToken synchronously with the Session's client id and secret. On success the token
 * is stored in the Session and the original request is rebuilt with it. Every other path returns
 * null, which makes OkHttp stop retrying and deliver the failed response.
 */
package app.api

import app.auth.Session
import app.delivery.switchmaps.AppUtils
import app.extensions.isForbiddenBecauseBanned
import logging.Logger2
import com.fasterxml.jackson.core.JsonParseException
import com.fasterxml.jackson.databind.JsonMappingException
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.io.IOException
import javax.inject.Provider
import lanviria.app.LanviriaApp
import lanviria.auth.data.remote.AuthToken
import lanviria.backend.ApiError
import lanviria.backend.util.UnAuthBackendException

class ReauthInterceptor(
    private val sessionProvider: Provider<Session>,
    private val authApi: AuthApi
) : Authenticator {

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        Logger2.info("${response.code} on ${response.request.url}")

        return requestNewToken(response)
    }

    private fun requestNewToken(response: Response): Request? {

        val invalidHeader = response.request.header("Authorization")
        // Only the scheme word before the first space is logged, which keeps the token value
        // itself out of the log.
        Logger2.info("Reauthorizing ${response.request.url} ----> Invalid header ${invalidHeader?.substringBefore(' ')}")

        var bannedOrDeleted = false

        try {
            val limitedBody = response.body?.let { AppUtils.limitBody(it).string() }
            limitedBody?.let {
                // A body whose errorType equals this value sets the banned-or-deleted flag and
                // skips the token request entirely. Unreadable or non-JSON bodies are logged and
                // leave the flag false.
                bannedOrDeleted = LanviriaApp.component.jacksonMapper.readValue(it, ApiError::class.java).errorType == "DELIVERY_ORDER_NOT_BUYER_OR_SELLER"
            }

        } catch (e: JsonMappingException) {
            Logger2.exception(e, "Request: ${response.request.url}")
        } catch (e: JsonParseException) {
            Logger2.exception(e, "Request: ${response.request.url}")
        } catch (e: IOException) {
            Logger2.exception(e, "Request: ${response.request.url}")
        }

        if (!bannedOrDeleted) {
            val clientCredentials = sessionProvider.get().credentials
            if (clientCredentials == null) {
                Logger2.info("Couldn't reauthorise, null credentials for: ${sessionProvider.get()}")
            } else {
                val clientID = clientCredentials.clientId
                val clientSecret = clientCredentials.secret

                val authRequest = authApi.clientToken(clientID, clientSecret)
                val authResponse = authRequest.execute()

                if (authResponse.isSuccessful) {
                    var authToken: AuthToken? = authResponse.body()
                    // A successful response with no body throws IllegalStateException here instead
                    // of retrying with an empty token.
                    authToken = checkNotNull(authToken)
                    sessionProvider.get().setToken(authToken.value)
                    val newRequest = response.request.newBuilder()
                            .header("Authorization", "Bearer ${authToken.value}")
                            .build()
                    return newRequest
                } else if (!response.isForbiddenBecauseBanned()) {
                    val error = StringBuilder()
                            .append("[")
                            .append(authResponse.raw().code)
                            .append("] - ")
                            .append(response.request.url)
                            .append(", when getting a token")

                    Logger2.error(UnAuthBackendException(RuntimeException(error.toString())))
                }
            }
        }
        return null
    }
}
