package search2

/**
 * Callbacks from the search screen: query edits, closing the suggestions, opening the filters.
 */
interface SearchListener {
    fun onQueryChanged(query: String)
    fun onCloseSuggestions()
    fun onOpenFilters()
}
