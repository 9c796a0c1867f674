/*
 * Click handler that closes the suggestions through SearchSuggestionsFragment.closeSuggestions for
 * the held fragment. The clicked view is ignored.
 */
package search.suggestions.ui

import android.view.View
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class SearchCloseClickListener(
    private val fragment: SearchSuggestionsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        SearchSuggestionsFragment.closeSuggestions(fragment)
    }
}
