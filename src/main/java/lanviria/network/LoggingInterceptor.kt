/*
 * Logs the status and URL of every response, adding the start of the body for error codes.
 */
package lanviria.network

import logging.Logger2
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        var responseBody: String? = null
        if (response.code >= 400) {
            // peekBody copies at most 1024 bytes without consuming the body, so callers can still
            // read it.
            responseBody = response.peekBody(1024).string()
        }
        "[${response.code}] - [${response.request.url}] ${responseBody?.let { "body= $it" } ?: ""}"
                .also { Logger2.logger.info(it) }

        return response
    }
}
