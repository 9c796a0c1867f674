package search

import java.util.Date

/**
 * A row of search_history: the searched text, which is also its key, and when it was searched.
 */
data class SearchHistoryEntry(
    @JvmField val text: String,
    @JvmField val createdAt: Date = Date(),
) {
    val query: String
        get() = text
}
