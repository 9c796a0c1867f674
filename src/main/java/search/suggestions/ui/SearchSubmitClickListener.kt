/*
 * Click handler for the submit button, making the same submitSearchText call as the keyboard's
 * search action.
 */
package search.suggestions.ui

import android.view.View
import lanviria.search.suggestions.view.SearchSuggestionsFragment

class SearchSubmitClickListener(
    private val fragment: SearchSuggestionsFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        SearchSuggestionsFragment.submitSearchText(fragment)
    }
}
