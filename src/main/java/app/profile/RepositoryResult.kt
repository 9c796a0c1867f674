/*
 * Repository outcomes: no data, or a failure with an optional cause.
 */
package app.profile

sealed class RepositoryResult {
    object Empty : RepositoryResult()
    class Failure(val cause: Throwable?) : RepositoryResult()
}
