/*
 * Backend exception fixed to status 403, wrapping the given cause.
 */
package lanviria.backend.util

 class UnAuthBackendException(override val cause: Throwable?) : BackendApiException(403, cause)
