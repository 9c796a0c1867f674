package app.api

import okhttp3.Interceptor
import okhttp3.Response

class BasicAuthInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Every request gets its Authorization header replaced with the basic auth credentials.
        val request = chain.request()
        return chain.proceed(request.newBuilder()
            .header("Authorization", credentials)
            .build())
    }

    val credentials = "Basic <BASE64_CREDENTIALS>"
}
