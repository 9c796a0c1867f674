package lanviria.backend.util

import app.util.limitBody
import retrofit2.HttpException

/**
 * Message is "[code] - [url]" plus "body= ..." when the cause is an HttpException, otherwise
 * nothing after the URL.
 */
open class BackendApiException(code: Int, override val cause: Throwable? = null, url: String = (cause as? HttpException)?.b?.a?.b?.b.toString())
    : RuntimeException("[$code] - [$url] ${cause?.bodyOf() ?: ""}", cause)

private fun Throwable.bodyOf(): String =
    (this as? HttpException)?.run { b?.c?.limitBody()?.s() ?: b?.b?.toString() }?.let { "body= $it" } ?: ""
