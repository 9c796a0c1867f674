/*
 * Stores search-history queries, which can be inserted, deleted by query text, and observed
 * together as a flow.
 */
package search.suggestions.data

import kotlinx.coroutines.flow.Flow
import search.suggestions.model.SearchHistoryEntity

interface SearchHistoryStore {
	suspend fun insert(query: String)
	suspend fun delete(query: String)
	fun getAll(): Flow<List<SearchHistoryEntity>>
}
