/*
 * Backend exception fixed to status 400, wrapping the given cause.
 */
package lanviria.backend.util

class BadRequestBackendException(override val cause: Throwable?) : BackendApiException(400, cause)
