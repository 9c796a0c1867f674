/*
 * Adds the query given at construction to the repository's search history.
 */
package search.suggestions.data

class InsertSearchHistory(
	private val repository: SearchSuggestionsRepository,
	private val query: String,
) {
	suspend operator fun invoke() {
		repository.searchHistoryStore.insert(query)
	}
}
