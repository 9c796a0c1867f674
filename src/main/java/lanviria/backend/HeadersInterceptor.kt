/*
 * OkHttp interceptor that adds identification headers to every outgoing request before passing it
 * down the chain. The user agent and time zone are built once in the constructor, while the locale
 * is read again on each request.
 */
package lanviria.backend

import java.io.IOException
import java.util.Locale
import java.util.TimeZone

import okhttp3.Interceptor
import okhttp3.Response

import lanviria.system.Device
import lanviria.system.Environment

class HeadersInterceptor(
        private val device: Device,
        environment: Environment
) : Interceptor {
    private val userAgent: String
    private val timeZone: String

    /**
     * Both values are fixed at construction, so a later change to the default time zone is not
     * reflected in the header.
     */
    init {
        // The Kotlin literal with an escaped backslash yields a space, a backslash, a slash and a
        // space between version and versionCode.
        userAgent = environment.applicationID() + " " + environment.version() + " \\/ " + environment.versionCode()

        val defaultTimeZone = TimeZone.getDefault()
        // The display name comes first, then the zone ID, for example "Central European
        // Time;Europe/Paris".
        timeZone = defaultTimeZone.getDisplayName(Locale.US) + ";" + defaultTimeZone.id
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header replaces any existing value under the same name instead of adding a second one.
        val headerRequest = request.newBuilder()
                .header("User-Agent", userAgent)
                .header("X-Lanviria-Locale", Locale.getDefault().toString())
                .header("X-Lanviria-Timezone", timeZone)
                .header("X-Lanviria-Device", device.uuid())
                .build()
        return chain.proceed(headerRequest)
    }

    companion object
}
