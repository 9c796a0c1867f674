/*
 * Backend exception fixed to status 500, wrapping the given cause.
 */
package lanviria.backend.util

class InternalBackendException(override val cause: Throwable?) : BackendApiException(500, cause)
