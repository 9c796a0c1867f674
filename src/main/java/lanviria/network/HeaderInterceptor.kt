/*
 * Rebuilds each outgoing request with fixed client headers, the current locale, the time zone and
 * a per-device identifier, then passes it down the OkHttp chain.
 */
package lanviria.network

import app.identity.DeviceIdStore
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.TimeZone

class HeaderInterceptor(private val device: DeviceIdStore) : Interceptor {
    private val userAgent = "com.example.android 6.1.7 \\/ 6010700"
    /**
     * Computed once per interceptor as display name, semicolon, then zone id; later default time
     * zone changes are not picked up.
     */
    private val timeZoneInfo = with(TimeZone.getDefault()) {
        "${getDisplayName(Locale.US)};${id}"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().run {
            header("User-Agent", userAgent)
            header("X-Lanviria-Locale", Locale.getDefault().toString())
            header("X-Lanviria-Timezone", timeZoneInfo)
            header("Connection", "close")
            header("X-Lanviria-Device", device.getOrCreateUuid())
            build()
        }

        return chain.proceed(request)
    }
}
