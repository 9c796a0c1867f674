/*
 * Adds a Bearer Authorization header built from the current session's token to outgoing requests,
 * plus an X-Lanviria-From header carrying the name of the session user's key; when there is no
 * session or no token, the original request proceeds untouched.
 */
package lanviria.backend.auth

import java.io.IOException

import javax.inject.Provider

import okhttp3.Interceptor
import okhttp3.Response

import lanviria.session.Session

class LanviriaBearerAuthInterceptor(
    private val session: Provider<Session>
) : Interceptor {

    private companion object {
        private const val HEADER_AUTH = "Authorization"
        private const val REQUEST_HEADER_LANVIRIA_FROM = "X-Lanviria-From"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The session is read through the Provider on each request, so a token stored later, as
        // the authenticator does after a refresh, is applied to the next calls.
        val token = session.get()?.token

        if (token != null) {
            val newRequest = request.newBuilder()
            // X-Lanviria-From is set only when the session also has a user; a token alone adds just
            // Authorization.
            session.get()?.user?.let { user ->
                newRequest.header(REQUEST_HEADER_LANVIRIA_FROM, user.key().name)
            }
            request = newRequest
                .header(HEADER_AUTH, "Bearer $token")
                .build()
        }
        return chain.proceed(request)
    }
}
