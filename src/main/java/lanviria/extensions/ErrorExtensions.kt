package lanviria.extensions

import lanviria.backend.ApiError

// The receiver and property forms of the error checks in LanviriaExtensionsKt.kt, as their callers
// write them.

@JvmName("isNetworkExceptionCall")
fun Throwable.isNetworkException(): Boolean = isNetworkException(this)

val Throwable.isNetworkException: Boolean
    get() = isNetworkException(this)

val Throwable.isHttpNotFoundError: Boolean
    get() = isHttpNotFoundError()

@JvmName("isHttpNotFoundErrorCall")
fun isHttpNotFoundError(t: Throwable): Boolean = t.isHttpNotFoundError()

fun Throwable.asApiError(): ApiError? = asApiError(this)
