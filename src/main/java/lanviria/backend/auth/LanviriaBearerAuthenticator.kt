/*
 * Answers OkHttp authentication challenges by fetching a new token synchronously with the
 * session's client id and secret, saving it in the session and retrying the failed request with a
 * Bearer header. When the token request fails, the failure is reported silently and null is
 * returned, which tells OkHttp to stop so the failing response reaches the caller.
 */
package lanviria.backend.auth

import java.io.IOException

import javax.inject.Provider

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import lanviria.analytics.ErrorReporter
import lanviria.api.LoginInterface
import lanviria.logging.Logger
import lanviria.session.Session

class LanviriaBearerAuthenticator(
    private val session: Provider<Session>,
    private val loginApi: LoginInterface,
    private val logger: Logger,
    private val errorReporter: ErrorReporter
) : Authenticator {

    companion object {
        private const val TAG: String = "LanviriaBearerAuthenticator"
    }

    @Throws(IOException::class)
    override fun authenticate(route: Route?, response: Response): Request? {
        logger.info(TAG, "${response.code} on ${response.request.url}")
        return reAuthorisedRequest(response)
    }

    @Throws(IOException::class)
    private fun reAuthorisedRequest(response: Response): Request? {
        val credentials = session.get().credentials
        logger.info(TAG, "Reauthorizing ${response.request.url}" +
            " ----> Invalid header")
        val request: Request?

        val tokenResponse = loginApi.token(credentials.clientID, credentials.secret).execute()

        if (tokenResponse.isSuccessful) {
            val newToken = tokenResponse.body()!!.value
            // Storing the token in the session lets the bearer interceptor send it on later
            // requests, not just on this retry.
            session.get().token = newToken
            // header() replaces the stale Authorization value rather than adding a second one.
            request = response.request.newBuilder()
                .header("Authorization", "Bearer $newToken")
                .build()
        } else {
            errorReporter.handleSilentException(TAG,
                RuntimeException("${tokenResponse.code()} when getting a token"))
            request = null
        }

        return request
    }
}
