package app.util

import search.SearchState

/**
 * The state's name as analytics reports it, such as "QueryChanged" for a changed query.
 */
fun SearchState.toAnalyticsName(): String = javaClass.simpleName
