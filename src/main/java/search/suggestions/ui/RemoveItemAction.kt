/*
 * Deletes one query from the view model's history store when invoked.
 */
package search.suggestions.ui

class RemoveItemAction(
    private val viewModel: SearchSuggestionsViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        viewModel.repository.searchHistoryStore.delete(query)
    }
}
