/*
 * Wraps an optional user key as a filter with no icon or title.
 */
package app.search.filter

data class AuthorFilter(val userKey: String?) : Filter()
