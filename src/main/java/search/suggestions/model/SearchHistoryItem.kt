package search.suggestions.model

/**
 * A row of the suggestions list: one past search.
 */
data class SearchHistoryItem(val query: String) {
    val text: String
        get() = query
}
