package search.suggestions.model

/**
 * A past search as the suggestions screen shows it.
 */
data class SearchHistoryEntity(val query: String)
