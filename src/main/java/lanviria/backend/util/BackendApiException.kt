/*
 * Builds backend exceptions whose message joins the status code, request URL and, for Retrofit
 * HttpException causes, the error body or else the body text.
 */
package lanviria.backend.util

import app.delivery.switchmaps.limitBody
import retrofit2.HttpException

open class BackendApiException(code: Int, override val cause: Throwable? = null, url: String = (cause as? HttpException)?.response()?.raw()?.request?.url.toString())
    : RuntimeException("[$code] - [$url] ${cause?.bodyOf() ?: ""}", cause)

private fun Throwable.bodyOf(): String =
    (this as? HttpException)?.response()?.run { errorBody()?.let { limitBody(it) }?.string() ?: body()?.toString() }?.let { "body= $it" } ?: ""
