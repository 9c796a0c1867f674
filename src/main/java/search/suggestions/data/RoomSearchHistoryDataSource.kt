/*
 * Backs the search-history store with a Room DAO: queries are saved and deleted by their text, and
 * the DAO's list flow is mapped to SearchHistoryEntity values holding only the query.
 */
package search.suggestions.data

import cart.RoomSearchHistoryDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import search.SearchHistoryEntry
import search.suggestions.model.SearchHistoryEntity

class RoomSearchHistoryDataSource(
	private val searchHistoryDao: RoomSearchHistoryDao,
) : SearchHistoryStore {

	override fun getAll(): Flow<List<SearchHistoryEntity>> {
		return searchHistoryDao.all
			.map {
				it.map { SearchHistoryEntity(it.query) }
			}
	}

	override suspend fun insert(query: String) {
		searchHistoryDao.save(
			SearchHistoryEntry(query),
		)
	}

	override suspend fun delete(query: String) {
		searchHistoryDao.deleteById(query)
	}
}
