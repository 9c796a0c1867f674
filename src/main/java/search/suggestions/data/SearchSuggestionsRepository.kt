/*
 * Holds the search-history store that InsertSearchHistory writes queries into.
 */
package search.suggestions.data

class SearchSuggestionsRepository(
	val searchHistoryStore: SearchHistoryStore,
)
