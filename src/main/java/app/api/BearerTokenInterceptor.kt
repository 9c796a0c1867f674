/*
 * Adds credentials from the current Session to each outgoing request, and leaves the request
 * unchanged when there is no session or token.
 */
package app.api

import app.auth.Session
import okhttp3.Interceptor
import okhttp3.Response
import javax.inject.Provider

class BearerTokenInterceptor(val userSessionProvider: Provider<Session>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Adds the session's bearer token, and the logged user's key, when a token is available.
        var request = chain.request()
        userSessionProvider.get()?.let { session ->
            session.token?.let { token ->
                val builder = request.newBuilder()

                // The user key header is added only together with a token, and it is read from a
                // second provider lookup.
                userSessionProvider.get()?.user?.let { user ->
                    builder.addHeader("X-Lanviria-From", user.key.name())
                }

                request = builder.addHeader("Authorization",  "Bearer $token").build()
            }
        }

        return chain.proceed(request)
    }
}
