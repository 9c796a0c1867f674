/*
 * Backend exception for bans, carrying the caller's status code and cause.
 */
package lanviria.backend.util

class BannedBackendException(code: Int, override val cause: Throwable?) : BackendApiException(code, cause)
