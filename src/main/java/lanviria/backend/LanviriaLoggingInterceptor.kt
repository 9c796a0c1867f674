/*
 * OkHttp interceptor that passes each request on unchanged and logs the status code and URL for
 * any response code of 300 or above.
 */
package lanviria.backend

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

import lanviria.logging.Logger

class LanviriaLoggingInterceptor(private val logger: Logger) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // An IOException from proceed propagates without being logged here.
        val response = chain.proceed(chain.request())

        if (response.code >= 300) {
            logger.error(TAG, "${response.code} on ${response.request.url}")
        }

        return response
    }

    private companion object {
        private const val TAG = "LanviriaLoggingInterceptor"
    }
}
