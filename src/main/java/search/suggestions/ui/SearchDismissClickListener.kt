/*
 * Click handler for dismissing the suggestions. It makes the same closeSuggestions call as
 * SearchCloseClickListener.
 */
package search.suggestions.ui

import android.view.View
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class SearchDismissClickListener(
    private val fragment: SearchSuggestionsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        SearchSuggestionsFragment.closeSuggestions(fragment)
    }
}
