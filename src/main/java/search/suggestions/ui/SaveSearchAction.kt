/*
 * Saves a query to search history through the view model's repository when invoked.
 */
package search.suggestions.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import search.suggestions.data.InsertSearchHistory

class SaveSearchAction(
    private val viewModel: SearchSuggestionsViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        // Runs the insert on the IO dispatcher so callers on the main thread avoid the blocking
        // work.
        withContext(Dispatchers.IO) {
            InsertSearchHistory(viewModel.repository, query).invoke()
        }
    }
}
