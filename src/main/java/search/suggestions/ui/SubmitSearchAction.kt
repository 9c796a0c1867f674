/*
 * Function object that submits the fragment's search text when invoked, usable wherever a () ->
 * Unit is expected.
 */
package search.suggestions.ui

import lanviria.search.suggestions.view.SearchSuggestionsFragment

class SubmitSearchAction(
    private val fragment: SearchSuggestionsFragment
) : () -> Unit {
    override fun invoke() {
        SearchSuggestionsFragment.submitSearchText(fragment)
    }
}
