package blocker

import lanviria.app.LanviriaApp
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * While the app is blocked no request leaves the device: each is answered here with the status the
 * backend gives a blocked request (601), which isBlockedRequestError recognises.
 */
class BlockerInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!LanviriaApp.isAppBlocked) return chain.proceed(chain.request())
        return Response.Builder()
            .request(chain.request())
            .protocol(Protocol.HTTP_1_1)
            .code(601)
            .message("Blocked request")
            .body("".toResponseBody())
            .build()
    }
}
