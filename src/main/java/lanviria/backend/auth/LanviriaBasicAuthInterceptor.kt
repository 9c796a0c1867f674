/*
 * Adds one fixed Basic Authorization header to each request through the OkHttp chain; header()
 * replaces any Authorization value already present, and the rebuilt request is then passed on with
 * proceed().
 */
package lanviria.backend.auth

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class LanviriaBasicAuthInterceptor : Interceptor {

    private companion object {
        private const val HEADER_AUTH = "Authorization"
        private const val BASIC_AUTH = "YOUR_BASIC_AUTH_CREDENTIALS"
        private const val KEY_AUTH = "Basic $BASIC_AUTH"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
            .header(HEADER_AUTH, KEY_AUTH)
            .build()
        return chain.proceed(requestBuilder)
    }
}
