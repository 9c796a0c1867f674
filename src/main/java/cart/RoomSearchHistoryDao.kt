/*
 * Suspend functions to save and delete by id, plus a Flow of every SearchHistoryEntry.
 */
package cart

import kotlinx.coroutines.flow.Flow
import search.SearchHistoryEntry

interface RoomSearchHistoryDao {
    suspend fun save(historyEntry: SearchHistoryEntry)
    val all: Flow<List<SearchHistoryEntry>>
    suspend fun deleteById(id: String)
}
