/*
 * Backend exception fixed to status 404, wrapping the given cause.
 */
package lanviria.backend.util

class NotFoundBackendException(override val cause: Throwable?) : BackendApiException(404, cause)
