/*
 * Wraps the fragment so that closing its suggestions can be passed around as a plain function
 * value.
 */
package search.suggestions.ui

import lanviria.search.suggestions.view.SearchSuggestionsFragment

/**
 * Invoking it closes the suggestions.
 */
class CloseSuggestionsAction(
    private val fragment: SearchSuggestionsFragment
) : () -> Unit {
    override fun invoke() {
        SearchSuggestionsFragment.closeSuggestions(fragment)
    }
}
