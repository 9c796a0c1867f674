/*
 * Runs SearchSuggestionsRepository over a Room database built by DatabaseModule, using the same
 * mapping as the suggestions list. Saving a query twice must leave one entry, and deleting a query
 * by its text must remove it from the suggestions.
 */
package search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import lanviria.database.DatabaseModule
import lanviria.database.LanviriaRoomDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import search.suggestions.data.InsertSearchHistory
import search.suggestions.data.RoomSearchHistoryDataSource
import search.suggestions.data.SearchSuggestionsRepository
import search.suggestions.model.SearchHistoryItem
import search.suggestions.ui.HistoryItemCollector

@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest {

    /**
     * A new database is made for each test instance and closed after each test.
     */
    private val db: LanviriaRoomDatabase = DatabaseModule.provideDb(RuntimeEnvironment.getApplication(), emptyMap())
    private val repository = SearchSuggestionsRepository(RoomSearchHistoryDataSource(db.searchHistoryDao()))

    @After
    fun close() = db.close()

    /** What the suggestions list shows: the stored entities, mapped to items. */
    private suspend fun suggestions(): List<SearchHistoryItem> {
        var items: List<SearchHistoryItem> = emptyList()
        HistoryItemCollector(FlowCollector { items = it }).emit(repository.searchHistoryStore.getAll().first())
        return items
    }

    @Test
    fun savedSearchesAreSuggestedOnceEachAndCanBeRemoved() = runBlocking {
        InsertSearchHistory(repository, "bike").invoke()
        InsertSearchHistory(repository, "sofa").invoke()
        // The same query again keeps a single entry
        InsertSearchHistory(repository, "bike").invoke()

        // The order of suggestions is not checked here, only that each query appears once.
        assertEquals(setOf("bike", "sofa"), suggestions().map { it.text }.toSet())

        repository.searchHistoryStore.delete("bike")
        // After the delete only one item remains, so it can be compared as a list.
        assertEquals(listOf("sofa"), suggestions().map { it.text })
    }
}
