/*
 * Backend exception that carries the caller's status code and cause.
 */
package lanviria.backend.util

class UnknownBackendException(code: Int, override val cause: Throwable?) : BackendApiException(code, cause)
