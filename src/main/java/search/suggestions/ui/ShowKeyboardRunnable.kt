/*
 * Runnable that shows the soft keyboard on the fragment's search field when it runs.
 */
package search.suggestions.ui

import app.view.util.showKeyboard
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class ShowKeyboardRunnable(private val fragment: SearchSuggestionsFragment) : Runnable {
    override fun run() {
        fragment.apply {
            binding.viewSearchBar.editSearch.apply {
                showKeyboard()
            }
        }
    }
}
