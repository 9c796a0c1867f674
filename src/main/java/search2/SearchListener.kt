package search2

/**
 * Callbacks from the search screen for query edits, retry and clearing.
 */
interface SearchListener {
    fun onQueryChanged(query: String)
    fun onRetry()
    fun onClear()
}
