/*
 * Adapts a collector of item lists to accept history entity lists: each entity becomes an item
 * holding only its query, and the list is forwarded in the same order.
 */
package search.suggestions.ui

import kotlinx.coroutines.flow.FlowCollector
import search.suggestions.model.SearchHistoryEntity
import search.suggestions.model.SearchHistoryItem

class HistoryItemCollector(private val downstream: FlowCollector<List<SearchHistoryItem>>) : FlowCollector<List<SearchHistoryEntity>> {
    override suspend fun emit(value: List<SearchHistoryEntity>) {
        val items = value.map { SearchHistoryItem(query = it.query) }
        downstream.emit(items)
    }
}
